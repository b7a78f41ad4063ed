/*
 * Wires RecyclerViews with a layout manager, an item animator, at most one decoration and an
 * adapter. Each method returns without doing anything when any required argument is null. Each
 * uses the caller's layout manager when one is given and otherwise builds a default one. It adds a
 * decoration only while the recycler has none, and it attaches the adapter last. The variants
 * differ in orientation, in view holder type (BaseViewHolder or binding holders), and in whether
 * they set fixed size, nested scrolling, stable ids or animation.
 */
package com.welvovel.app.utils

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvovel.app.base.BaseBindingViewHolder
import com.welvovel.app.base.BaseViewHolder
import com.welvovel.widgets.recycler.CustomGridLayoutManager
import com.welvovel.widgets.recycler.CustomLinearLayoutManager
import com.welvovel.widgets.recycler.DividerMenuItemDecoration
import com.welvovel.widgets.recycler.GridItemDecoration
import com.welvovel.widgets.recycler.LinearItemDecoration
import com.ralvario.bradavio.R

object AdapterUtil {

    /**
     * Sets up a grid. The layoutManager parameter is typed as LinearLayoutManager, which a
     * GridLayoutManager subclasses. When a manager is passed in, spanCount only reaches the
     * decoration, so the two span counts must be kept equal for the spacing to line up with the
     * columns.
     */
    fun setupGridRecycler(
        context: Context?,
        recycler: RecyclerView?,
        adapter: RecyclerView.Adapter<BaseViewHolder>?,
        layoutManager: LinearLayoutManager? = null,
        spanCount: Int = 2,
        resIdSpacing: Int = R.dimen.spacing_normal,
        includeEdge: Boolean = true
    ) {
        if (context == null || recycler == null || adapter == null) return

        val lm = layoutManager ?: CustomGridLayoutManager(context, spanCount)
        // Fixed size lets RecyclerView skip re-measuring itself on adapter changes. Turning off
        // nested scrolling hands the scroll to an enclosing scrolling parent.
        recycler.setHasFixedSize(true)
        recycler.isNestedScrollingEnabled = false
        recycler.layoutManager = lm
        recycler.itemAnimator = DefaultItemAnimator()

        // The count check keeps repeated setup calls on the same recycler from stacking a second
        // spacing decoration. Passing 0 for resIdSpacing skips spacing entirely.
        // getDimensionPixelOffset truncates the dimension to whole pixels.
        if (recycler.itemDecorationCount <= 0  && resIdSpacing > 0) {
            recycler.addItemDecoration(
                GridItemDecoration(
                    spanCount,
                    context.resources.getDimensionPixelOffset(resIdSpacing),
                    includeEdge
                )
            )
        }
        // The adapter is attached after the layout manager and decoration. The notify call that
        // follows makes every visible item rebind from the adapter's current data.
        recycler.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Sets up a vertical list whose LinearItemDecoration draws the resDivider drawable between
     * items. Unlike the grid setup, this does not set fixed size, so the list re-measures when its
     * content changes.
     */
    fun setupVerticalRecycler(
        context: Context?,
        recycler: RecyclerView?,
        adapter: RecyclerView.Adapter<BaseViewHolder>?,
        layoutManager: LinearLayoutManager? = null,
        resDivider: Int = R.drawable.divider_vert,
        showHeaderDivider: Boolean = false,
        showFooterDivider: Boolean = false
    ) {
        if (context == null || recycler == null || adapter == null) return

        val lm = layoutManager ?: CustomLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recycler.layoutManager = lm
        recycler.itemAnimator = DefaultItemAnimator()

        // A resDivider of 0 skips the divider. The count check means only the first setup call on
        // a recycler adds one.
        if (recycler.itemDecorationCount <= 0 && resDivider > 0) {
            recycler.addItemDecoration(
                LinearItemDecoration(
                    context = context,
                    resDrawable = resDivider,
                    showFooterDecoration = showFooterDivider
                )
            )
        }

        recycler.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Same as setupVerticalRecycler but for adapters with binding view holders. A failure from the
     * layout manager setter is only logged, and setup carries on with whatever manager the
     * recycler already had.
     */
    fun setupVerticalRecycler2(
        context: Context?,
        recycler: RecyclerView?,
        adapter: RecyclerView.Adapter<BaseBindingViewHolder<ViewDataBinding>>?,
        layoutManager: LinearLayoutManager? = null,
        resDivider: Int = R.drawable.divider_vert,
        showHeaderDivider: Boolean = false,
        showFooterDivider: Boolean = false
    ) {
        if (context == null || recycler == null || adapter == null) return

        val lm = layoutManager ?: CustomLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // RecyclerView's setter throws, for example, when the manager is already attached to a
        // different RecyclerView.
        try {
            recycler.layoutManager = lm
        } catch (e: Exception) {
            safeLog(e)
        }

        recycler.itemAnimator = DefaultItemAnimator()

        if (recycler.itemDecorationCount <= 0 && resDivider > 0) {
            recycler.addItemDecoration(
                LinearItemDecoration(
                    context = context,
                    resDrawable = resDivider,
                    showFooterDecoration = showFooterDivider
                )
            )
        }

        recycler.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Sets up a horizontal list with fixed size and a horizontal divider drawable by default.
     */
    fun setupHorizontalRecycler(
        context: Context?,
        recycler: RecyclerView?,
        adapter: RecyclerView.Adapter<BaseViewHolder>?,
        layoutManager: LinearLayoutManager? = null,
        resDivider: Int = R.drawable.divider_horiz,
        showHeaderDivider: Boolean = false,
        showFooterDivider: Boolean = false
    ) {
        if (context == null || recycler == null || adapter == null) return

        val lm = layoutManager ?: CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recycler.setHasFixedSize(true)
        recycler.layoutManager = lm
        recycler.itemAnimator = DefaultItemAnimator()

        if (recycler.itemDecorationCount <= 0 && resDivider > 0) {
            recycler.addItemDecoration(
                LinearItemDecoration(
                    context = context,
                    resDrawable = resDivider,
                    showFooterDecoration = showFooterDivider
                )
            )
        }

        recycler.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Same as setupHorizontalRecycler but for adapters with binding view holders.
     */
    fun setupHorizontalRecycler2(
        context: Context?,
        recycler: RecyclerView?,
        adapter: RecyclerView.Adapter<BaseBindingViewHolder<ViewDataBinding>>?,
        layoutManager: LinearLayoutManager? = null,
        resDivider: Int = R.drawable.divider_horiz,
        showHeaderDivider: Boolean = false,
        showFooterDivider: Boolean = false
    ) {
        if (context == null || recycler == null || adapter == null) return

        val lm = layoutManager ?: CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recycler.setHasFixedSize(true)
        recycler.layoutManager = lm
        recycler.itemAnimator = DefaultItemAnimator()

        if (recycler.itemDecorationCount <= 0 && resDivider > 0) {
            recycler.addItemDecoration(
                LinearItemDecoration(
                    context = context,
                    resDrawable = resDivider,
                    showFooterDecoration = showFooterDivider
                )
            )
        }

        recycler.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Overload that takes no context and uses the recycler's own context for both the default
     * manager and the divider.
     */
    fun setupVerticalRecycler(
        recycler: RecyclerView?,
        adapter: RecyclerView.Adapter<BaseViewHolder>?,
        layoutManager: LinearLayoutManager? = null,
        resDivider: Int = R.drawable.divider_vert,
        showFooterDivider: Boolean = false
    ) {
        if (recycler == null || adapter == null) return

        // Stable ids can only be switched on while the adapter has no registered observers.
        // RecyclerView throws if they change after an attached RecyclerView has registered. With
        // stable ids on, items are matched across changes by getItemId.
        if (!adapter.hasObservers()) adapter.setHasStableIds(true)
        val lm = layoutManager ?: CustomLinearLayoutManager(
            recycler.context,
            RecyclerView.VERTICAL,
            false
        )
        recycler.setHasFixedSize(true)
        recycler.layoutManager = lm
        recycler.itemAnimator = DefaultItemAnimator()

        if (recycler.itemDecorationCount <= 0 && resDivider > 0) {
            recycler.addItemDecoration(
                LinearItemDecoration(
                    context = recycler.context,
                    resDrawable = resDivider,
                    showFooterDecoration = showFooterDivider
                )
            )
        }
        recycler.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Sets up a menu list. It accepts an adapter with any holder type and has no default for
     * layoutManager, although null still falls back to a vertical manager. It sets no item
     * animator and does not call notifyDataSetChanged.
     */
    fun setupVerticalMenuRecycler(
        context: Context?,
        recycler: RecyclerView?,
        layoutManager: LinearLayoutManager?,
        adapter: RecyclerView.Adapter<*>?,
        addDecoration: Boolean
    ) {
        if (context == null || recycler == null || adapter == null) return

        val lm = layoutManager ?: CustomLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recycler.setHasFixedSize(true)
        recycler.isNestedScrollingEnabled = false
        // The recycler itself is made non-focusable, so it does not take focus as a single view.
        recycler.isFocusable = false
        recycler.layoutManager = lm

        // The menu divider is added only when asked for and only if the recycler has no decoration
        // yet.
        if (recycler.itemDecorationCount <= 0 && addDecoration) {
            recycler.addItemDecoration(
                DividerMenuItemDecoration(
                    context = context,
                    orientation = RecyclerView.VERTICAL
                )
            )
        }
        recycler.adapter = adapter
    }

    /**
     * Grid setup for binding view holders. Unlike setupGridRecycler, it leaves fixed size and
     * nested scrolling at the recycler's current settings.
     */
    fun setupGridRecycler2(
        context: Context?,
        recycler: RecyclerView?,
        adapter: RecyclerView.Adapter<BaseBindingViewHolder<ViewDataBinding>>?,
        layoutManager: LinearLayoutManager? = null,
        spanCount: Int = 2,
        resIdSpacing: Int = R.dimen.spacing_normal,
        includeEdge: Boolean = true
    ) {
        if (context == null || recycler == null || adapter == null) return

        val lm = layoutManager ?: CustomGridLayoutManager(context, spanCount)
        recycler.layoutManager = lm
        recycler.itemAnimator = DefaultItemAnimator()

        // Skipped for a resIdSpacing of 0 or when a decoration already exists. Otherwise spacing
        // is laid out for spanCount columns, with includeEdge adding it along the outer edges too.
        if (recycler.itemDecorationCount <= 0  && resIdSpacing > 0) {
            recycler.addItemDecoration(
                GridItemDecoration(
                    spanCount,
                    context.resources.getDimensionPixelOffset(resIdSpacing),
                    includeEdge
                )
            )
        }
        recycler.adapter = adapter
        adapter.notifyDataSetChanged()
    }
}
