/*
 * Checks every binding class compiled into the binding folder and expects 32 of them. It inflates
 * each one through its one-argument inflate. Every public instance field must then be a view with
 * a parent and the binding's root as its root.
 */
package app.ixvelia.binding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    @Test
    fun everyBindingInflatesItsLayoutAndFindsItsViews() {
        // The classes are listed from disk, so the test depends on the build writing them under
        // target/classes.
        val names = File("target/classes/app/ixvelia/binding").list()!!.filter { it.endsWith("Binding.class") }
        assertEquals(32, names.size)
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        for (name in names) {
            val cls = Class.forName("app.ixvelia.binding." + name.removeSuffix(".class"))
            val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            // cls.fields holds only public fields, so the private rootView is skipped and only the
            // child views are checked.
            val views = cls.fields.filter { !Modifier.isStatic(it.modifiers) }.map { it.get(binding) as View }
            assertTrue(name, views.isNotEmpty())
            views.forEach { assertTrue(name, it.parent != null && it.rootView === binding.root) }
        }
    }
}
