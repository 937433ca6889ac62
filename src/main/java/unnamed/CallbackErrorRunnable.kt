/*
 * Delivers a stored error to a CredentialManagerCallback when run, so it can be handed to an
 * executor and have onError fire on that executor's thread. Mode 2 passes the callback and ref to
 * a helper in CredentialProviderPlayServicesImpl; modes 0, 1 and every other value call
 * callback.onError with the value held in ref.
 */
package unnamed

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController

import kotlin.jvm.internal.Ref

/**
 * ref is read only when run executes, so a value assigned to it after construction but before the
 * executor runs the task is the one delivered.
 */
class CallbackErrorRunnable (val callback: CredentialManagerCallback<Any?, Any>, val ref: Ref.ObjectRef<Any>, val mode: Int) :
    Runnable {
    override fun run() {
        when(mode){
            0->{
                CredentialProviderCreateRestoreCredentialController.e
                this.callback.onError(this.ref.a)
            }
           1->{
               CredentialProviderGetRestoreCredentialController.f
               this.callback.onError(this.ref.a)
            }
            2->{

                CredentialProviderPlayServicesImpl.`$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o`(this.callback, this.ref)
            }
            else->{
                SignalCredentialStateController.e
                this.callback.onError(this.ref.a)
            }
        }


    }

}
