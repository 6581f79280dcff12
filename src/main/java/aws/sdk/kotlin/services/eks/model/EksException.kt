/*
 * Base class for this service's errors; message and cause pass unchanged to AwsServiceException.
 */
package aws.sdk.kotlin.services.eks.model

import aws.sdk.kotlin.runtime.AwsServiceException

public open class EksException(message: String? = null, cause: Throwable? = null) : AwsServiceException(message, cause)
