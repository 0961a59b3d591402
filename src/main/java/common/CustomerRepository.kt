package common

import com.elrirex.elwmdcb.bean.dj.KSLYResponseBase
import com.elrirex.elwmdcb.network.RetrofitClient
import com.elrirex.elwmdcb.network.XtmHttp
import com.elrirex.elwmdcb.network.XtmObserver
import io.reactivex.Observable

/**
 * The customer screens' calls to the server. Each answers on the main thread: onSuccess with the
 * answer's data, or onFailure when the call fails or the server answers with an error code.
 */
class CustomerRepository private constructor() {
    interface Callback {
        fun onSuccess(result: Any)
        fun onFailure()
    }

    fun getCommonConfig(callback: Callback) {
        request(RetrofitClient.api.getCommonConfig(HashMap()), callback)
    }

    fun getCustomerResults(callback: Callback) {
        request(RetrofitClient.api.issuesList(HashMap()), callback)
    }

    /** Posts the after-sales form: issuesId 20 for an advert refund, 21 for app feedback. */
    fun submitAfterSalesForm(issuesId: Long, content: String, contact: String, callback: Callback) {
        val body = RetrofitClient.jsonBody(mapOf("issuesId" to issuesId, "content" to content, "contact" to contact))
        request(RetrofitClient.api.afterSalesForm(body), callback)
    }

    private fun <T> request(observable: Observable<KSLYResponseBase<T>>, callback: Callback) {
        XtmHttp.toSubscribe(observable, object : XtmObserver<T>() {
            override fun onNext(t: KSLYResponseBase<T>) {
                super.onNext(t)
                val data = t.data
                if (t.code == CODE_SUCCESS && data != null) callback.onSuccess(data) else callback.onFailure()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                callback.onFailure()
            }
        })
    }

    companion object {
        private const val CODE_SUCCESS = 200

        val instance = CustomerRepository()
    }
}
