/*
 * Backs a list widget with AMap input tips, one row per Tip, showing its name and a line made of
 * district plus address. getView reuses rows through a Holder kept as the view's tag. getCount and
 * getItem treat a null list as empty.
 */
package com.talromex.soldier.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.talromex.soldier.R;

import java.util.List;

public class InputTipsAdapter extends BaseAdapter {
	private List<Tip> mListTips;
	private Context mContext;

	public InputTipsAdapter(Context mContext,List<Tip> mListTips) {
		this.mContext = mContext;
		this.mListTips = mListTips;
	}

	@Override
	public int getCount() {
		if(null != mListTips){
			return mListTips.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if(null != mListTips){
			return mListTips.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if(convertView == null) {
			holder = new Holder();
			// Inflating with a null parent drops the layout root's own layout params. Setting the
			// Holder as the tag lets a recycled convertView skip the findViewById lookups.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_inputtips, null);
			holder.mName = (TextView) convertView.findViewById(R.id.name);
			holder.mAddress = (TextView) convertView.findViewById(R.id.address);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// With no list, the row is returned without binding any text.
		if(null == mListTips) {
			return convertView;
		}
		holder.mName.setText(mListTips.get(position).getName());
		// The address line is hidden only when both parts are empty strings. A null part is
		// concatenated as the text "null", so district null and address "B" show "nullB".
		String address = mListTips.get(position).getDistrict()+mListTips.get(position).getAddress();
		if(address==null||address.equals("")){
			holder.mAddress.setVisibility(View.GONE);
		}else {
			holder.mAddress.setVisibility(View.VISIBLE);
			holder.mAddress.setText(address);
		}
		return convertView;
	}

	class Holder {
		TextView mName;
		TextView mAddress;
	}

}
