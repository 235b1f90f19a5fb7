package app.generator

/** A sequence whose first value comes from [getInitialValue] and each following value from [getNextValue]
 * applied to the previous one; it ends at the first null value. **/
class GeneratorSequence<T : Any>(private val getInitialValue: () -> T?, private val getNextValue: (T) -> T?) :
    Sequence<T> {

    /**
     * Each call starts a new pass from getInitialValue.
     */
    override fun iterator(): MutableIterator<T> = object : MutableIterator<T> {
        var nextValue: T? = null
        /**
         * Current state:
         *   -2  initial value not computed yet
         *   -1  next value has to be computed
         *    0  sequence ended
         *    1  next value is ready in nextValue
         */
        private var nextState: Int = -2

        private fun calcNext() {
            // nextValue is non-null here, because state -1 is set only after a non-null value is
            // returned.
            nextValue = if (nextState == -2) getInitialValue() else getNextValue(nextValue!!)
            nextState = if (nextValue == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0) calcNext()
            if (nextState == 0) throw NoSuchElementException()
            val result = nextValue as T
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            // The value is computed once and cached, so repeated hasNext calls do not advance the
            // sequence.
            if (nextState < 0) calcNext()
            return nextState == 1
        }

        override fun remove() {
            throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
