/*
 * Backs a single-choice list of strings shown in a popup, where each row pairs a title with a
 * checkbox and at most the rows equal to one remembered string appear checked. The selected string
 * lives in currentData: getView marks rows whose text equals it, and a click on either the
 * checkbox or the whole row replaces it, redraws the list and reports the popup type, the string
 * and its position to the registered listener. A row click on a City or Area popup also first
 * writes the matching entry of listId into private SharedPreferences through addData.
 */
package com.example.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.view.CreateResumePopItemSelectedListener;
import com.example.view.CreateResumePopType;
import com.example.xindf.R;

import java.util.List;

public class CreateResumeSelectListAdapter extends BaseAdapter{
	List<String> data;
	/**
	 * Ids parallel to data by index; only read on row clicks for City and Area popups, so it must
	 * then be at least as long as data.
	 */
	List<String> listId;
	CreateResumePopItemSelectedListener createResumePopItemSelectedListener;
	CreateResumePopType popType;
	/**
	 * Selection is kept by value, not by position, so two rows with the same text are checked
	 * together.
	 */
	String currentData;
	Context myContext;
	LayoutInflater inflater;
	
	public CreateResumeSelectListAdapter(Context context,List<String> data,List<String> listId,CreateResumePopType popType,String currentData){
		this.myContext=context;
		this.inflater = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.data=data;
		this.listId = listId;
		this.popType = popType;
		this.currentData = currentData;
	}
	
	
	@Override
	public int getCount() {
		// A null list shows as empty, so getView, which reads data without a null check, is never
		// asked for a row.
		return data!=null?data.size():0;
	}

	@Override
	public Object getItem(int position) {
		return data!=null?data.get(position):null;
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CreateResumeSelectViewHolder holder;
		// Recycled rows keep their holder in the view tag, so the three findViewById lookups run
		// only when a row is first inflated.
		if(convertView==null){
			holder = new CreateResumeSelectViewHolder();
			convertView = inflater.inflate(R.layout.creat_resume_listitem,null);
			holder.tittle = (TextView) convertView.findViewById(R.id.txt_itemtittle);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box_product);
			holder.item_rl = (RelativeLayout) convertView.findViewById(R.id.resume_list_item_rl);
			convertView.setTag(holder);
		}
		else{
			holder = (CreateResumeSelectViewHolder) convertView.getTag();
		}
		
		String dataitem = data.get(position);
		
		holder.tittle.setText(dataitem);
		// Every recycled row is reset explicitly, otherwise it would keep the check state of the
		// item it last showed.
		if(currentData!=null&&currentData.equals(dataitem)){
			holder.checkBox.setChecked(true);
		}else{
			holder.checkBox.setChecked(false);
		}
		
		holder.checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				currentData =  data.get(position);
				notifyDataSetChanged();
				if(createResumePopItemSelectedListener!=null){
					createResumePopItemSelectedListener.onPopItemSelected(popType,currentData,position);
				}
			}
		});
		
		holder.item_rl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The popup type is matched on its toString text, so only the names City and Area
				// trigger the preference writes.
				if(popType.toString().equals("City")){
					String cityId = listId.get(position);
					addData("City", "cityId", cityId);//cityId存到City文件中
					String cityName = data.get(position);
					addData("cityName", "name", cityName);//cityName 存到cityName文件中
				}
				if(popType.toString().equals("Area")){
					String areaId = listId.get(position);
					addData("areaId","areaId", areaId);
				}
				currentData =  data.get(position);
				notifyDataSetChanged();
				if(createResumePopItemSelectedListener!=null){
					createResumePopItemSelectedListener.onPopItemSelected(popType,currentData,position);
				}
			}
		});
		return convertView;
	}
	class CreateResumeSelectViewHolder{
		TextView tittle;
		CheckBox checkBox;
		RelativeLayout item_rl;
	}
	
	public void setListItemSelectedListener(CreateResumePopItemSelectedListener createResumePopItemSelectedListener){
		this.createResumePopItemSelectedListener = createResumePopItemSelectedListener;
	}
	/**
	 * Lets the caller set or clear the selection from outside, for example with null so that no
	 * row is checked.
	 */
	public void setCurrentItemData(String data){
		this.currentData = data;
		notifyDataSetChanged();
	}
	
	/**
	 * Writes one string under key into the private preferences file named SharedName; commit saves
	 * synchronously before the click handler continues.
	 */
	public void addData(String SharedName,String key,String values){
		SharedPreferences fPreferences = myContext
				.getSharedPreferences(SharedName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = fPreferences.edit();
		edit.putString(key, values);
		edit.commit();
	}
}
