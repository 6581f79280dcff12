/*
 * Eighteen known issue codes are singletons whose wire strings match their object names exactly,
 * and any other code is kept as SdkUnknown.
 */
package aws.sdk.kotlin.services.eks.model

public sealed class NodegroupIssueCode(public val value: String) {
    override fun toString(): String = value

    public object AutoScalingGroupNotFound : NodegroupIssueCode("AutoScalingGroupNotFound")
    public object AutoScalingGroupInvalidConfiguration : NodegroupIssueCode("AutoScalingGroupInvalidConfiguration")
    public object Ec2SecurityGroupNotFound : NodegroupIssueCode("Ec2SecurityGroupNotFound")
    public object Ec2SecurityGroupDeletionFailure : NodegroupIssueCode("Ec2SecurityGroupDeletionFailure")
    public object Ec2LaunchTemplateNotFound : NodegroupIssueCode("Ec2LaunchTemplateNotFound")
    public object Ec2LaunchTemplateVersionMismatch : NodegroupIssueCode("Ec2LaunchTemplateVersionMismatch")
    public object Ec2SubnetNotFound : NodegroupIssueCode("Ec2SubnetNotFound")
    public object Ec2SubnetInvalidConfiguration : NodegroupIssueCode("Ec2SubnetInvalidConfiguration")
    public object IamInstanceProfileNotFound : NodegroupIssueCode("IamInstanceProfileNotFound")
    public object IamLimitExceeded : NodegroupIssueCode("IamLimitExceeded")
    public object IamNodeRoleNotFound : NodegroupIssueCode("IamNodeRoleNotFound")
    public object NodeCreationFailure : NodegroupIssueCode("NodeCreationFailure")
    public object AsgInstanceLaunchFailures : NodegroupIssueCode("AsgInstanceLaunchFailures")
    public object InstanceLimitExceeded : NodegroupIssueCode("InstanceLimitExceeded")
    public object InsufficientFreeAddresses : NodegroupIssueCode("InsufficientFreeAddresses")
    public object AccessDenied : NodegroupIssueCode("AccessDenied")
    public object InternalFailure : NodegroupIssueCode("InternalFailure")
    public object ClusterUnreachable : NodegroupIssueCode("ClusterUnreachable")
    /**
     * SdkUnknown is a plain class without equals, so two SdkUnknown values with the same text are
     * not ==; compare their value strings instead.
     */
    public class SdkUnknown(value: String) : NodegroupIssueCode(value)

    public companion object {
        /**
         * This scans the eighteen entries in order with an exact match: "Ec2SubnetNotFound" gives
         * Ec2SubnetNotFound, while "EC2SubnetNotFound" gives SdkUnknown. A code added as an object
         * but left out of this list also parses as SdkUnknown.
         */
        public fun fromValue(str: String): NodegroupIssueCode = listOf(AutoScalingGroupNotFound, AutoScalingGroupInvalidConfiguration, Ec2SecurityGroupNotFound, Ec2SecurityGroupDeletionFailure, Ec2LaunchTemplateNotFound, Ec2LaunchTemplateVersionMismatch, Ec2SubnetNotFound, Ec2SubnetInvalidConfiguration, IamInstanceProfileNotFound, IamLimitExceeded, IamNodeRoleNotFound, NodeCreationFailure, AsgInstanceLaunchFailures, InstanceLimitExceeded, InsufficientFreeAddresses, AccessDenied, InternalFailure, ClusterUnreachable).find { it.value == str } ?: SdkUnknown(str)
    }
}
