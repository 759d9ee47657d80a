/*
 * One stateless object serves every fragment and property, since each call takes its key from the
 * property passed in and its storage from the fragment passed in.
 */
package delegate

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An Int property of a fragment kept in its arguments under the property's name (0 when unset),
 * so it is set before the fragment is added and survives re-creation.
 */
object EmptyValueDelegate : ReadWriteProperty<Fragment, Int> {

    /**
     * A missing Bundle and a missing key both read as 0, so a stored 0 and an unset value look the
     * same.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): Int =
        thisRef.arguments?.getInt(property.name, 0) ?: 0

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Int) {
        // A fragment without arguments first gets a new empty Bundle attached, so the value
        // written next stays on the fragment.
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        arguments.putInt(property.name, value)
    }
}
