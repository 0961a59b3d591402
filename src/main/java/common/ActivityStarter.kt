package common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

object ActivityStarter {
    /**
     * Opens cls with the given extras; with finish true, the calling activity closes behind it.
     */
    fun start(context: Context, cls: Class<*>, finish: Boolean, extras: Bundle?) {
        val intent = Intent(context, cls)
        extras?.let { intent.putExtras(it) }
        context.startActivity(intent)
        if (finish && context is Activity) context.finish()
    }
}
