/*
 * Supplies list rows for an ApoiantesActivity, one per map in the items list. getView reuses or
 * inflates a row and finds its views by name through the activity's getResourceId. It then gives
 * the row a rounded white background, fills two text views from map values and picks one of three
 * icons from another map value. A tap on a third text view goes to a PremiumOptionClickListener
 * built from this adapter and the row position.
 */
package com.ui.PremiumOptions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvario.bradavio.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.StringDecoder;

public class PremiumOptionsAdapter extends BaseAdapter
{
final ApoiantesActivity activity;
    ArrayList<HashMap<String, Object>> items;

    /**
     * Keeps the caller's list itself, with no copy or type check, so later changes to that list
     * show in the rows.
     */
    public PremiumOptionsAdapter(ApoiantesActivity a, ArrayList l)
    {
        activity = a;
        items = l;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    public HashMap<String, Object> getEntry(int index)
    {
        return items.get(index);
    }

    @Override
    public Object getItem(int position)
    {
        return getEntry(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Row ids are the positions themselves, so an id changes if the list is reordered.
        return (long) position;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        View row = convertView;
        LayoutInflater Linflater = activity.getLayoutInflater();


		
		// A recycled row is used as it is; only a null convertView leads to inflation, done with
		// no parent view.
		if (convertView == null)
		{
		    row = Linflater.inflate(activity.getResourceId(StringDecoder.decode(""), StringDecoder.decode("")), null);

		}


		

		LinearLayout linearLayout = (LinearLayout) row.findViewById(activity.getResourceId(StringDecoder.decode(""), StringDecoder.decode("")));
		ImageView img = (ImageView) row.findViewById(activity.getResourceId(StringDecoder.decode(""), StringDecoder.decode("")));
		LinearLayout linearLayout2 = (LinearLayout) row.findViewById(activity.getResourceId(StringDecoder.decode(""), StringDecoder.decode("")));
		TextView txtVercionementes = (TextView) row.findViewById(activity.getResourceId(StringDecoder.decode(""), StringDecoder.decode("")));
		TextView txtNome = (TextView) row.findViewById(activity.getResourceId(StringDecoder.decode(""), StringDecoder.decode("")));
		TextView txtDescricao = (TextView) row.findViewById(activity.getResourceId(StringDecoder.decode(""), StringDecoder.decode("")));
				
		linearLayout.setBackground(new RoundedBackground(this).create(15,0xffffffff));

		// If the key is absent, get returns null and toString then throws a NullPointerException.
		txtNome.setText(items.get(position).get(StringDecoder.decode("")).toString());
		txtDescricao.setText(items.get(position).get(StringDecoder.decode("")).toString());
		
		   // handles a tap on the option at this position
		   txtVercionementes.setOnClickListener(new PremiumOptionClickListener(this, position)); 
		
		
			// Two decoded values select the two premium icons; any other value falls back to the
			// favorite icon.
			if(items.get(position).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode("")))
			{

				img.setImageResource(R.drawable.premium_1);
			}
			else if(items.get(position).get(StringDecoder.decode("")).toString().equals(StringDecoder.decode("")))
			{

				img.setImageResource(R.drawable.premium_2);
			}
			else
			{

				img.setImageResource(R.drawable.ic_favorite_black);
			}

        
        return row;
    }
}
