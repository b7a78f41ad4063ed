/*
 * Builds a settings menu screen that looks up its layout, views and icons by resource name at run
 * time instead of through generated IDs. onCreate sets the layout, binds the views in initialize,
 * then initializeLogic styles the screen and fills a ten-entry list. The inner adapter draws each
 * row from the shared data and fnmods_image lists, which hold entries in the same order. A row tap
 * opens another activity chosen by its position, or a share chooser. Tapping the profile card
 * toggles between two header states, tracked in clickCount.
 */
package com.bradavio.setting;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import arias.background.chooser.JeremySettings;

import com.preference.screen.PrefsActivity;
import com.ui.PremiumOptions.ApoiantesActivity;
import com.ui.PremiumOptions.BetaActivity;
import com.ui.PremiumOptions.CrsditoActivity;
import com.ui.PremiumOptions.UpdateActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends Activity {
	
	/**
	 * Reused as a scratch map while building the list: each entry gets a fresh HashMap before its
	 * put, so every element of data is a distinct map.
	 */
	private HashMap<String, Object> mFnmodsActivity = new HashMap<>();
	
	/**
	 * Asset path set by _changeActivityFont and read by overrideFonts, so it must be assigned
	 * before the view-tree walk starts.
	 */
	private String fontName = "";
	private String typeace = "";
	private String backgroundColor = "";
	/**
	 * Counts profile-card taps and cycles 1, 2, then back to 0, so the header alternates on each
	 * tap.
	 */
	private double clickCount = 0;
	
	/**
	 * Row captions, one map per row with a single "name" key; index i here must match index i in
	 * fnmods_image.
	 */
	private ArrayList<HashMap<String, Object>> data = new ArrayList<>();
	/**
	 * Drawable IDs for the row icons, in display order; getView indexes this by position, so it
	 * needs at least as many entries as data.
	 */
	private ArrayList<Integer> fnmods_image = new ArrayList<>();
	
	private LinearLayout mFnmodslinearMain;
	private LinearLayout mFnmodsLinearBg;
	private ListView mFnmodsListData;
	private LinearLayout mFnmodsLinearBg2;
	private LinearLayout mFnmodsLinearProfile;
	private TextView mFnmodsTitle;
	private TextClock mFnmodsTextClok;
	private ImageView mFnmodsProfile;
	private TextView mFnmodsName;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(getTool("main","layout"));
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		mFnmodslinearMain = (LinearLayout) findViewById(getTool("mFnmodslinearMain","id"));
		mFnmodsLinearBg = (LinearLayout) findViewById(getTool("mFnmodsLinearBg","id"));
		mFnmodsListData = (ListView) findViewById(getTool("mFnmodsListData","id"));
		mFnmodsLinearBg2 = (LinearLayout) findViewById(getTool("mFnmodsLinearBg2","id"));
		mFnmodsLinearProfile = (LinearLayout) findViewById(getTool("mFnmodsLinearProfile","id"));
		mFnmodsTitle = (TextView) findViewById(getTool("mFnmodsTitle","id"));
		mFnmodsTextClok = (TextClock) findViewById(getTool("mFnmodsTextClok","id"));
		mFnmodsProfile = (ImageView) findViewById(getTool("mFnmodsProfile","id"));
		mFnmodsName = (TextView) findViewById(getTool("mFnmodsName","id"));
		
		// Each tap replays a 1000 ms bounce on the card's vertical scale from 0 to 1. The first
		// tap hides the clock and profile image and swaps the name text. The second tap restores
		// both views and the original text, then resets the counter to 0.
		mFnmodsLinearProfile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				clickCount++;
				if (clickCount == 1) {
					ObjectAnimator mAnim = ObjectAnimator.ofFloat(mFnmodsLinearProfile, "ScaleY",  0, 1); 
					    mAnim.setInterpolator(new BounceInterpolator());
					    mAnim.setDuration(1000);
					    mAnim.start();
					mFnmodsTextClok.setVisibility(View.GONE);
					mFnmodsProfile.setVisibility(View.GONE);
					mFnmodsName.setText("Versao 4 UI");
				}
				else {
					if (clickCount == 2) {
						ObjectAnimator mAnim = ObjectAnimator.ofFloat(mFnmodsLinearProfile, "ScaleY",  0, 1); 
						    mAnim.setInterpolator(new BounceInterpolator());
						    mAnim.setDuration(1000);
						    mAnim.start();
						mFnmodsTextClok.setVisibility(View.VISIBLE);
						mFnmodsProfile.setVisibility(View.VISIBLE);
						mFnmodsName.setText("BY Acme Labs");
						clickCount = 0;
					}
				}
			}
		});
	}
	
	private void initializeLogic() {
		// Styling runs before the list rows exist, so the font walk in _mFnmodsDesign does not
		// reach them; getView sets the row typeface itself.
		_mFnmodsDesign();
		// MANDAR OS DADOS PRO LIST
		mFnmodsActivity = new HashMap<>();
		mFnmodsActivity.put("name", "Fans e Apoiantes Do Projeto");
		data.add(mFnmodsActivity);
		mFnmodsActivity = new HashMap<>();
		mFnmodsActivity.put("name", "Comprar Versão Premium");
		data.add(mFnmodsActivity);
		mFnmodsActivity = new HashMap<>();
		mFnmodsActivity.put("name", "Adionar Image Do Menu");
		data.add(mFnmodsActivity);
		mFnmodsActivity = new HashMap<>();
		mFnmodsActivity.put("name", "Relatar Problemas e Bugs");
		data.add(mFnmodsActivity);
		mFnmodsActivity = new HashMap<>();
		mFnmodsActivity.put("name", "Configurações Do MENU");
		data.add(mFnmodsActivity);
		mFnmodsActivity = new HashMap<>();
		mFnmodsActivity.put("name", "Configurações Do Abano Da Sorte");
		data.add(mFnmodsActivity);
		mFnmodsActivity = new HashMap<>();
		mFnmodsActivity.put("name", "Receber Crédito Falso [Funciona Com MB]");
		data.add(mFnmodsActivity);
		mFnmodsActivity = new HashMap<>();
		mFnmodsActivity.put("name", "Verificar Atualização Do MOD");
		data.add(mFnmodsActivity);
		mFnmodsActivity = new HashMap<>();
		mFnmodsActivity.put("name", "Sobre Este App e Acme Labs");
		data.add(mFnmodsActivity);
		mFnmodsActivity = new HashMap<>();
		mFnmodsActivity.put("name", "Compartilhar");
		data.add(mFnmodsActivity);
		// MANDAR OS DADOS PRO LIST
		// MANDAR OS DADOS DA IMAGES PRO ARRAY
		fnmods_image.add(getTool("fnmods", "drawable"));
		fnmods_image.add(getTool("fnmods1", "drawable"));
		fnmods_image.add(getTool("fnmods2", "drawable"));
		fnmods_image.add(getTool("fnmods4", "drawable"));
		fnmods_image.add(getTool("fnmods3", "drawable"));
		fnmods_image.add(getTool("fnmods7", "drawable"));
		fnmods_image.add(getTool("fnmods6", "drawable"));
		fnmods_image.add(getTool("fnmods8", "drawable"));
		fnmods_image.add(getTool("fnmods5", "drawable"));
		fnmods_image.add(getTool("fnmods9", "drawable"));
		// MANDAR OS DADOS DA IMAGES PRO ARRAY
		mFnmodsListData.setAdapter(new MFnmodsListDataAdapter(data));
		((BaseAdapter)mFnmodsListData.getAdapter()).notifyDataSetChanged();
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	/**
	 * Resolves a resource by name and type within this package, such as ("main","layout") or
	 * ("mFnmodsTitle","id"). getIdentifier returns 0 when no resource of that name exists.
	 */
	public int getTool ( String drawableName, String type){
		return getBaseContext().getResources().getIdentifier(drawableName, type, getBaseContext().getPackageName());
	}
	
	
	/**
	 * Strips any '#' and then adds one back, so "3374F5" and "#3374F5" parse the same way. The
	 * window colors change only when the SDK level is above 21.
	 */
	public void _NavStatusBarColor(final String _statusColor, final String _navColor) {
		if(Build.VERSION.SDK_INT > 21){
			
			Window w = this.getWindow();
			w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			w.setStatusBarColor(Color.parseColor("#" + _statusColor.replace("#","")));
			w.setNavigationBarColor(Color.parseColor("#" + _navColor.replace("#","")));
		}
	}
	
	
	/**
	 * Copies the view's current solid background color into a GradientDrawable with the given
	 * corner radius. This requires the existing background to be a ColorDrawable for the cast to
	 * succeed.
	 */
	public void _Round (final View _view, final double _radius) {
		android.graphics.drawable.GradientDrawable round = new android.graphics.drawable.GradientDrawable();
		android.graphics.drawable.ColorDrawable dd = new android.graphics.drawable.ColorDrawable();
		
		round.setColor(((android.graphics.drawable.ColorDrawable)_view.getBackground()).getColor());
		round.setCornerRadius((int)_radius);
		_view.setBackground(round);
	}
	
	
	/**
	 * Builds an asset path from a bare name, for example "virgos" becomes "fonts/virgos.ttf". It
	 * then walks the whole window view tree from the decor view.
	 */
	public void _changeActivityFont(final String _fontname) {
		fontName = "fonts/".concat(_fontname.concat(".ttf"));
		overrideFonts(this,getWindow().getDecorView());
	}
	/**
	 * Recurses depth-first through ViewGroups and applies the typeface only to leaf views. If an
	 * exception occurs, such as a missing font asset, it is caught and a toast is shown for that
	 * view instead.
	 */
	private void overrideFonts(final Context context, final View v) {
		{
			try {
				Typeface customFont = Typeface.createFromAsset(getAssets(), fontName); 
				if (v instanceof ViewGroup) {
					ViewGroup vg = (ViewGroup) v;
					for (int i = 0; i < vg.getChildCount(); i++) {
						View child = vg.getChildAt(i);
						overrideFonts(context, child);
					}
				}
				else {
					if ( v instanceof TextView )
						((TextView) v).setTypeface(customFont ); 
					else if ( v instanceof EditText )
						((EditText) v).setTypeface(customFont );
					else if ( v instanceof Button )
						((Button) v).setTypeface(customFont );
				} 
				} 
				
			catch (Exception e) {
				Toast.makeText(getApplicationContext(),"Error Loading Font",Toast.LENGTH_SHORT).show();
			}
		}
	}
	/**
	 * Rounds the profile card to 15 px, applies the activity font, colors the status bar blue and
	 * the navigation bar white, and fades the main layout from alpha 0 to 1 over 1200 ms.
	 */
	public void _mFnmodsDesign () {
		_Round(mFnmodsLinearProfile, 15d);
		_changeActivityFont("virgos");
		_NavStatusBarColor("#3374F5", "#FFFFFF");
		ObjectAnimator mAnim = ObjectAnimator.ofFloat(mFnmodslinearMain, "Alpha",  0, 1); 
		    mAnim.setRepeatMode(ObjectAnimator.REVERSE);
		    mAnim.setDuration(1200);
		    mAnim.start();
	}
	
	
	/**
	 * An empty color falls back to white, and a radius of 0 leaves the corners square. For
	 * example, ("#FFFFFF", "#BDBDBD", 12) gives a white 12 px rounded box with a grey ripple on
	 * touch. The chosen color is also kept in the backgroundColor field.
	 */
	public void _roundedAndRipple (final View _view, final String _color, final String _ripple, final double _radius) {
		if (_color.equals("")) {
			backgroundColor = "#FFFFFF";
		}
		else {
			backgroundColor = _color;
		}
		ColorStateList _colorRip = ColorStateList.valueOf(Color.parseColor(_ripple));
		android.graphics.drawable.GradientDrawable rd = new android.graphics.drawable.GradientDrawable();
		rd.setColor(Color.parseColor(backgroundColor));
		if (!(_radius == 0)) {
			rd.setCornerRadius((int)_radius);
		}
		_view.setBackground(new android.graphics.drawable.RippleDrawable(_colorRip, rd, null));
	}
	
	/**
	 * Holds a reference to the activity's list rather than a copy, so changes to data followed by
	 * notifyDataSetChanged show up in the rows.
	 */
	public class MFnmodsListDataAdapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public MFnmodsListDataAdapter (ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			// The row position itself serves as the stable ID.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(getTool("custom_more","layout"), null);
			}
			
			final LinearLayout mFnmodsLinearBase = (LinearLayout) _view.findViewById(getTool("mFnmodsLinearBase","id"));
			final ImageView mFnmodsIcon = (ImageView) _view.findViewById(getTool("mFnmodsIcon","id"));
			final TextView mFnmodsNameItem = (TextView) _view.findViewById(getTool("mFnmodsNameItem","id"));
			
			mFnmodsNameItem.setText(data.get((int)_position).get("name").toString());
			mFnmodsNameItem.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/saif_bold.ttf"), 0);
			{
				   Animation  anim  =  AnimationUtils.loadAnimation(getApplicationContext(),android.R.anim.slide_in_left);
				  anim.setDuration(300);
				  mFnmodsLinearBase.startAnimation( anim );
			}
			// Routing depends only on position, so it must follow the order of the data list.
			// Positions 3 and 5 both open BetaActivity.
			mFnmodsLinearBase.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// the toasts below are created but never shown
					if (_position == 0) {
						startActivity(new Intent(getApplicationContext(), ApoiantesActivity.class));
					Toast.makeText(getApplication(),"1",Toast.LENGTH_SHORT);
					}
					if (_position == 1) {
						startActivity(new Intent(getApplicationContext(), com.ui.PremiumOptions.MainActivity.class));
					Toast.makeText(getApplication(),"2",Toast.LENGTH_SHORT);
					}
					if (_position == 2) {
						startActivity(new Intent(getApplicationContext(), JeremySettings.class));
					Toast.makeText(getApplication(),"3",Toast.LENGTH_SHORT);
					}
					if (_position == 3) {
						startActivity(new Intent(getApplicationContext(), BetaActivity.class));
					Toast.makeText(getApplication(),"4",Toast.LENGTH_SHORT);
					}
					if (_position == 4) {
						startActivity(new Intent(getApplicationContext(), PrefsActivity.class));
						Toast.makeText(getApplication(),"5",Toast.LENGTH_SHORT);
					}
					if (_position == 5) {
						startActivity(new Intent(getApplicationContext(), BetaActivity.class));
						Toast.makeText(getApplication(),"6",Toast.LENGTH_SHORT);
					}
					if (_position == 6) {
						startActivity(new Intent(getApplicationContext(), CrsditoActivity.class));
						Toast.makeText(getApplication(),"7",Toast.LENGTH_SHORT);
					}
					if (_position == 7) {
						startActivity(new Intent(getApplicationContext(), UpdateActivity.class));
						Toast.makeText(getApplication(),"8",Toast.LENGTH_SHORT);
					}
					if (_position == 8) {
						Toast.makeText(getApplication(),"9",Toast.LENGTH_SHORT);
						startActivity(new Intent(getApplicationContext(), com.bradavio.about.MainActivity.class));
					}
					// Sends a plain-text ACTION_SEND intent with a fixed message through the
					// system chooser, so the user picks the target app.
					if (_position == 9) {
					android.content.Intent shareintent = new android.content.Intent(Intent.ACTION_SEND);
   shareintent.setType("text/plain");
   shareintent.putExtra(Intent.EXTRA_TEXT,"Olá Você foi Recomendo Para Baixar Super Movitel Mod Aqui.\n\nhttps://download.example/mod");
   startActivity(Intent.createChooser(shareintent, "Evita Link Para Amigos"));
					Toast.makeText(getApplication(),"10",Toast.LENGTH_SHORT);
					}
				}
			});
			
			// Throws IndexOutOfBoundsException if fnmods_image is shorter than data, because the
			// icon is looked up by the same position as the caption.
			mFnmodsIcon.setImageResource(fnmods_image.get((int)_position));
			_roundedAndRipple(mFnmodsLinearBase, "#FFFFFF", "#BDBDBD", 12d);
			// Sets the elevation to zero so the row shows no shadow beneath its rounded ripple
			// background.
			mFnmodsLinearBase.setElevation((float)0);
			
			return _view;
		}
	}
	
}
