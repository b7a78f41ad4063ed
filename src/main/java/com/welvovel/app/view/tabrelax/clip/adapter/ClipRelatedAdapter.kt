/*
 * Binds each ClipModel in a list to a related-clip card. The cover loads through Glide, the
 * thumbnail is sized from the screen width, and title, view count, release time, duration and id
 * are copied into text views. A tap on a card sends the id read back from its id TextView and the
 * cover URL saved during bind to the OnItemClick given to setOnItemCLick. callBack is lateinit, so
 * the setter must run before the first tap.
 */
package com.welvovel.app.view.tabrelax.clip.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.welvovel.app.utils.setWidth
import com.welvovel.app.view.tabrelax.clip.OnItemClick
import com.welvovel.app.view.tabrelax.clip.model.home.ClipModel
import com.bumptech.glide.Glide
import com.ralvario.bradavio.R

class ClipRelatedAdapter(private val listClipInRelated: ArrayList<ClipModel>, private val context: Context) : RecyclerView.Adapter<ClipRelatedAdapter.ClipRelatedHolder>(), OnItemClick {
    internal lateinit var callBack: OnItemClick
    fun setOnItemCLick(event: OnItemClick){
        callBack = event
    }

    inner class ClipRelatedHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var ivThumbnail: AppCompatImageView = itemView.findViewById(R.id.iv_clip_thumbnail_in_related)
        var tvTitle: TextView = itemView.findViewById(R.id.tv_clip_title_in_related)
        var tvViews: AppCompatTextView = itemView.findViewById(R.id.tv_clip_views_in_related)
        var tvReleaseTime: AppCompatTextView = itemView.findViewById(R.id.tv_clip_release_time_in_related)
        var tvDuration: TextView = itemView.findViewById(R.id.tv_clip_duration_in_related)
        var tvId: TextView = itemView.findViewById(R.id.tv_id_in_related)
        /**
         * Holds the cover URL of the item this holder last showed, and the click handler reads it,
         * so it has to be updated on every bind.
         */
        var imageUrl: String = ""

        init {
            itemView.setOnClickListener {
                if (callBack != null){
                    // toString copies the CharSequence that bind wrote into tvId, so the reported
                    // id matches the bound item.
                    callBack.onItemClick(tvId.text.toString(), imageUrl)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClipRelatedHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_related_clip, parent, false)
        return ClipRelatedHolder(view)
    }

    override fun onBindViewHolder(holder: ClipRelatedHolder, position: Int) {
        val model = listClipInRelated[position]

        Glide.with(context)
                .asBitmap()
                .error(R.drawable.ic_music_placeholder)
                .load(model.coverImage)
                .into(holder.ivThumbnail)
        // Uses the whole display width from Resources.getSystem(), so a 1080-pixel screen gives
        // 1080 / 2 - 10 = 530, and a 1081-pixel one also gives 530 since the division drops the
        // remainder.
        holder.ivThumbnail.setWidth(Resources.getSystem().displayMetrics.widthPixels / 2 - 10)

        holder.tvTitle.text = model.fullName
        // The count is the raw string, so "1" shows "1 view" and "12" shows "12 views". A value
        // like "0" gets the plural form.
        if (model.play_times == "1"){
            holder.tvViews.text = model.play_times + " view"
        }
        else{
            holder.tvViews.text = model.play_times + " views"
        }
        holder.tvReleaseTime.text = model.publishedTime
        holder.tvDuration.text = model.duration
        holder.tvId.text = model.id
        // A null coverImage makes the !! throw NullPointerException during bind.
        holder.imageUrl = model.coverImage!!
    }

    override fun getItemCount(): Int {
        return listClipInRelated.size
    }

    override fun onItemClick(id: String, image: String) {

    }
}
