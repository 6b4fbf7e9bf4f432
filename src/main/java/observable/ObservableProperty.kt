package observable

import com.inmobi.media.pa
import kotlin.reflect.KProperty

/**
 * Holds a value; a new value is stored only if [beforeChange] allows it, and
 * [afterChange] is told about every stored change.
 */
abstract class ObservableProperty(value: pa) {
    /**
     * Stored as Any?, so setValue accepts values of any type, not only pa.
     */
    private var value: Any? = value

    abstract fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?)

    open fun beforeChange(property: KProperty<*>, oldValue: Any?, newValue: Any?): Boolean {
        return true
    }

    open fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return value
    }

    open fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        val oldValue: Any? = this.value
        // A veto keeps the old value and skips afterChange.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        // Runs after the store, so getValue called inside afterChange already returns the new
        // value.
        afterChange(property, oldValue, value)
    }

    override fun toString(): String {
        return "ObservableProperty(value=" + value + ")"
    }
}
