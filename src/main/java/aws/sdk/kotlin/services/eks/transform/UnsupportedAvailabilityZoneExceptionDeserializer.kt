package aws.sdk.kotlin.services.eks.transform

import aws.sdk.kotlin.services.eks.model.UnsupportedAvailabilityZoneException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class UnsupportedAvailabilityZoneExceptionDeserializer : HttpDeserialize<UnsupportedAvailabilityZoneException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UnsupportedAvailabilityZoneException {
        val builder = UnsupportedAvailabilityZoneException.Builder()
        val payload = response.body.readAll()
        // A missing body skips field parsing, so build() runs with no fields set and an exception
        // is still returned.
        if (payload != null) {
            deserializeUnsupportedAvailabilityZoneExceptionError(builder, payload)
        }
        return builder.build()
    }
}
