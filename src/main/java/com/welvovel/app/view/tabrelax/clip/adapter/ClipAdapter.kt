/*
 * Binds each ClipModel in a list to a clip card, loading the cover with Glide and copying title,
 * play count, release time, duration and id into the card's views. Each card's click handler reads
 * the id back from its id TextView, takes the cover URL saved at bind time, and passes both to the
 * OnItemClick given to setOnItemClick. Because callBack is lateinit, that setter has to run before
 * the first click, or the click throws UninitializedPropertyAccessException.
 */
package com.welvovel.app.view.tabrelax.clip.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welvovel.app.utils.setWidth
import com.welvovel.app.view.tabrelax.clip.OnItemClick
import com.welvovel.app.view.tabrelax.clip.model.home.ClipModel
import com.bumptech.glide.Glide
import com.ralvario.bradavio.R

class ClipAdapter(
        private val listClip: ArrayList<ClipModel>,
        private val context: Context
) :
        RecyclerView.Adapter<ClipAdapter.ClipHolder>() {
    internal lateinit var callBack: OnItemClick

    private var clipId: String? = null

    inner class ClipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivThumbnail: ImageView = itemView.findViewById(R.id.iv_clip_thumbnail)
        var tvTitle: TextView = itemView.findViewById(R.id.tv_clip_title)
        var tvViews: TextView = itemView.findViewById(R.id.tv_clip_views)
        var tvReleaseTime: TextView = itemView.findViewById(R.id.tv_clip_release_time)
        var tvDuration: TextView = itemView.findViewById(R.id.tv_clip_duration)
        var tvTextView: TextView = itemView.findViewById(R.id.tv_clip_text_view)
        /**
         * Captured once when the holder is created, before any bind changes tvTextView, so it
         * keeps the label from the layout for later restoring.
         */
        val defaultViewLabel: CharSequence = tvTextView.text
        var tvId: TextView = itemView.findViewById(R.id.tv_clip_id)
        var imageUrl: String = ""

        init {
            itemView.setOnClickListener {
                if (callBack != null) {
                    // The id comes from the text that onBindViewHolder last wrote into tvId, and
                    // prefixing an empty string turns that CharSequence into a String.
                    callBack.onItemClick("" + tvId.text, imageUrl)
                }
            }
        }
    }

    fun setOnItemClick(event: OnItemClick) {
        callBack = event
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClipHolder {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.item_clip_in_category, parent, false)
        // Resources.getSystem() reports the whole display, so on a 1080-pixel-wide screen each
        // inflated card gets 540 passed to setWidth, by integer division.
        view.setWidth(Resources.getSystem().displayMetrics.widthPixels / 2)
        return ClipHolder(view)
    }

    override fun onBindViewHolder(holder: ClipHolder, position: Int) {
        val model = listClip[position]
        Glide.with(context)
                .asBitmap()
                .error(R.drawable.ic_music_placeholder)
                .load(model.coverImage)
                .into(holder.ivThumbnail)

        holder.tvTitle.text = model.fullName
        holder.tvViews.text = model.play_times
        holder.tvReleaseTime.text = model.publishedTime
        holder.tvDuration.text = model.duration
        holder.tvId.text = model.id

        // The singular label is set only when the count is exactly the string "0". Other counts
        // restore the label the layout gave tvTextView.
        if (model.play_times == "0") {
            holder.tvTextView.text = " view"
        } else {
            // Holders are recycled, so this branch is needed to undo the singular label left by an
            // earlier item whose count was "0".
            holder.tvTextView.text = holder.defaultViewLabel
        }

        // coverImage must be non-null here, because the !! throws NullPointerException for a null
        // value.
        holder.imageUrl = model.coverImage!!
        clipId = model.id
    }

    override fun getItemCount(): Int {
        return listClip.size
    }
}
