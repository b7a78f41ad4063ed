/*
 * Shows a list of contact entries, each with a phone number and a name, plus two actions per row:
 * copy the number to the clipboard or open a chat with it. onCreateViewHolder inflates one row
 * layout. onBindViewHolder fills the texts and attaches click listeners that capture that row's
 * item. Those listeners call the two private helpers, which use the constructor context for the
 * clipboard service, toasts and starting activities. The list is only read by index and is never
 * changed here.
 */
package com.welvovel.app.view.adapter

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.welvovel.app.view.tabselfcare.ChangeSimPostFragment
import com.ralvario.bradavio.R

class ChangeSimContactItemAdapter(private val context: Context, private val dataList: List<ChangeSimPostFragment.ContactChangeSimItem>) :
    RecyclerView.Adapter<ChangeSimContactItemAdapter.ViewHolder>() {
    /**
     * Looks up the four row views once per holder, so binding only assigns values and listeners.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val whatsappPhone: TextView = view.findViewById(R.id.whatsapp_phone)
        val whatsappName: TextView = view.findViewById(R.id.whatsapp_name)
        val copyButton: AppCompatImageView = view.findViewById(R.id.copy_whatsapp)
        val whatsappButton: AppCompatImageView = view.findViewById(R.id.go_whatsapp)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_whatsapp_call, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * Listeners are replaced on every bind, so a recycled holder's buttons always act on the item
     * it was most recently bound to, not on an earlier one.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val whatsappNumber = dataList[position]

        holder.whatsappPhone.text = whatsappNumber.phoneNumber
        holder.whatsappName.text = whatsappNumber.name

        holder.copyButton.setOnClickListener {
            copyToClipboard(whatsappNumber.phoneNumber)
        }
        holder.whatsappButton.setOnClickListener {
            navigateToWhatsapp(whatsappNumber.phoneNumber)
        }
    }

    /**
     * Puts the text on the system clipboard as a plain-text clip with a fixed label, replacing the
     * current primary clip, then confirms with a short toast.
     */
    private fun copyToClipboard(text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Movitel BO contact", text)
        clipboard.setPrimaryClip(clip)

        Toast.makeText(
            context,
            "Whatsapp number copied to clipboard",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Opens a chat with the number when the app package is found. Otherwise it shows a toast and
     * sends the user to that package's store listing.
     */
    private fun navigateToWhatsapp(phone: String?) {
        try {
            //Check if package exists or not. If not then code
            //in catch block will be called
            context.packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            val sendIntent = Intent(Intent.ACTION_VIEW)
            val url = "https://api.whatsapp.com/send?phone=$phone"
            sendIntent.data = Uri.parse(url)
            context.startActivity(sendIntent)
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(
                context,
                "Whatsapp app not installed in your phone",
                Toast.LENGTH_SHORT
            )
                .show()
            // Tries the store app's market scheme first. If no activity handles that scheme, it
            // falls back to the web listing for the same package id.
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + "com.whatsapp")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + "com.whatsapp")
                    )
                )
            }
            // Reached only on the not-installed path, after the store has been launched.
            e.printStackTrace()
        }
    }


    override fun getItemCount() = dataList.size
}
