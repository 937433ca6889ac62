/*
 * Reports a JSON encoding failure to the controller's f callback as a
 * CreatePublicKeyCredentialDomException carrying an EncodingError, packaged as a Runnable for a
 * thread or executor to run. Kind 0 passes the exception's message through as is, even when it is
 * null.
 */
package unnamed

import androidx.credentials.exceptions.domerrors.EncodingError
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController

import org.json.JSONException

public class PublicKeyCredentialErrorRunnable(

    val controller: CredentialProviderCreatePublicKeyCredentialController,

    val exception: JSONException,

    val kind: Int,

) : Runnable {

    override fun run() {

        when (kind) {

            0 -> controller.f.onError(

                CreatePublicKeyCredentialDomException(

                    EncodingError(),

                    exception.message

                )

            )

            else -> {

                val message = exception.message

                // For any kind other than 0, a null or empty message is replaced by "Unknown
                // error"; a JSONException whose message is "" therefore reports "Unknown error".
                if (message != null && message.length > 0) {

                    controller.f.onError(

                        CreatePublicKeyCredentialDomException(EncodingError(), message)

                    )

                } else {

                    controller.f.onError(

                        CreatePublicKeyCredentialDomException(

                            EncodingError(), "Unknown error"

                        )

                    )

                }

            }

        }

    }

}
