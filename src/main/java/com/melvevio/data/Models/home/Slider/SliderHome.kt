/*
 * A mutable list of SliderHomeItem; each override only forwards to ArrayList, so it behaves
 * exactly like the base list.
 */
package com.melvevio.data.Models.home.Slider

class SliderHome : ArrayList<SliderHomeItem>()
{
    /**
     * Matching uses SliderHomeItem's data class equals, which compares all six fields.
     */
    override fun contains(element: SliderHomeItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: SliderHomeItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: SliderHomeItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: SliderHomeItem): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException when the index is outside the list.
     */
    override fun removeAt(index: Int): SliderHomeItem {
        return super.removeAt(index)
    }
}
