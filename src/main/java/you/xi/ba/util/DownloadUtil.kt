/*
 * downloadFile makes one blocking OkHttp call on a new thread with the shared RxHttpManager
 * client, streams the body into the folder App's downloadPath gives, and posts success with the
 * absolute path, or fail, to the main looper.
 */
package you.xi.ba.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.garsatix.disorders.App
import com.garsatix.disorders.util.DownloadListener
import com.garsatix.disorders.util.RxHttpManager
import okhttp3.Request
import java.io.File

class DownloadUtil {
    companion object {
        /**
         * Fetches the url off the main thread into the download folder, named after the title with
         * the url's extension, and answers on the main thread.
         */
        fun downloadFile(context: Context, url: String, title: String, listener: DownloadListener) {
            val main = Handler(Looper.getMainLooper())
            Thread {
                var file: File? = null
                try {
                    // Extension from the last path segment with the query dropped: a/song.mp3?x=1
                    // with title " night " gives night.mp3; a segment without a dot gives none.
                    val name = url.substringBefore('?').substringAfterLast('/')
                    val ext = if (name.contains('.')) name.substring(name.lastIndexOf('.')) else ""
                    val target = File(App.getContext().downloadPath, title.trim() + ext)
                    file = target
                    // A non-2xx reply is turned into an exception, so it ends in fail() like a
                    // network error.
                    RxHttpManager.getClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                        if (!response.isSuccessful) throw java.io.IOException("HTTP " + response.code)
                        response.body!!.byteStream().use { input -> target.outputStream().use { input.copyTo(it) } }
                    }
                    val path = target.absolutePath
                    main.post { listener.success(path) }
                } catch (e: Exception) {
                    file?.delete()
                    main.post { listener.fail() }
                }
            }.start()
        }
    }
}
