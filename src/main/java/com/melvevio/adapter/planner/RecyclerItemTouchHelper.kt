/*
 * Moves only a chosen foreground view of a row during swipe handling, leaving the row's itemView
 * and its other children in place. Every selection, drawing and reset hook passes
 * foreground(viewHolder) to ItemTouchHelper's default UI util rather than the whole row. When a
 * swipe completes, the holder, its direction flag and its adapter position go to the listener.
 */
package com.melvevio.adapter.planner

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe of the planner's meal rows. Only the meal's foreground (containerMeal) moves, so the
 * "deleted" layer under it shows while swiping; a finished swipe is handed to the listener with the
 * row's position.
 */
class RecyclerItemTouchHelper(
    dragDirs: Int,
    swipeDirs: Int,
    private val listener: RecyclerItemTouchHelperListener
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    /**
     * Implemented by the screen that owns the list; position is bindingAdapterPosition, which can
     * be RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
     */
    interface RecyclerItemTouchHelperListener {
        fun onSwipe(viewHolder: RecyclerView.ViewHolder?, direction: Int, position: Int)
    }

    /**
     * Accepts every move but changes neither the adapter nor its data.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = true

    /**
     * ItemTouchHelper passes null here when a swipe ends, so nothing is done then; the reset
     * happens in clearView.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (viewHolder != null) {
            getDefaultUIUtil().onSelected(foreground(viewHolder))
        }
    }

    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (viewHolder != null) {
            getDefaultUIUtil().onDrawOver(c, recyclerView, foreground(viewHolder), dX, dY, actionState, isCurrentlyActive)
        }
    }

    /**
     * Resets the foreground's translation and elevation, so a row that is rebound or swiped back
     * is not left shifted.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        getDefaultUIUtil().clearView(foreground(viewHolder))
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // The default util translates the given view by dX, so only the foreground slides and the
        // layer under it is uncovered.
        getDefaultUIUtil().onDraw(c, recyclerView, foreground(viewHolder), dX, dY, actionState, isCurrentlyActive)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        listener.onSwipe(viewHolder, direction, viewHolder.bindingAdapterPosition)
    }

    /**
     * Holders of AdapterFeed and AdapterOwnedMenu move their mealItemLayout; any other holder
     * moves its whole itemView, so nothing under it shows.
     */
    private fun foreground(viewHolder: RecyclerView.ViewHolder): View = when (viewHolder) {
        is AdapterFeed.VH -> viewHolder.mealItemLayout
        is AdapterOwnedMenu.VH -> viewHolder.mealItemLayout
        else -> viewHolder.itemView
    }
}
