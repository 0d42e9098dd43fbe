/*
 * Builds a weekly availability grid of 32 cells: position 0 is a blank corner, positions 1 to 7
 * show weekday titles, and the remaining 24 split into three rows that each start with a morning,
 * afternoon or evening label followed by seven day checkboxes. getView records the 21 slot
 * checkboxes in checkBoxList in Monday-to-Sunday order for each row. An optional WorkTime passed
 * to setInitWorkTime is applied as soon as all 21 exist, and getWorkTimeInstatnce reads the boxes
 * back into a WorkTime with "1" for checked and "0" for unchecked. Cell heights derive from one
 * seventh of the screen width.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.entity.WorkTime;
import com.example.xindf.R;

import java.util.ArrayList;
import java.util.List;

public class WorkTimeGridViewAdapter extends BaseAdapter {
	Context myContext;
	LayoutInflater inflater;
	private AbsListView.LayoutParams lpTittle;
	private AbsListView.LayoutParams lpData;
	// The 21 selectable slots in grid order: 7 mornings, 7 afternoons, 7 evenings
	List<CheckBox> checkBoxList = new ArrayList<CheckBox>();
	/**
	 * Pending start state; kept only until the grid first has all 21 slots, then cleared by
	 * getView.
	 */
	private WorkTime initWorkTime;
	
	public WorkTimeGridViewAdapter(Context context){
		this.myContext=context;
		this.inflater = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// The context must be an Activity, since the cast to reach its window manager fails for
		// any other Context.
		WindowManager wm = ((Activity)myContext).getWindowManager();
		Display display = wm.getDefaultDisplay();
        
		// On a 1080-pixel-wide display w is 154, giving title cells (int)(184.8) = 184 pixels high
		// and data cells (int)(231.0) = 231 pixels high.
		int w = display.getWidth() / 7;
		lpTittle = new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (w * 1.2));
		lpData = new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (w * 1.5));
	}

	@Override
	public int getItemViewType(int position) {
		return 2; 
	}
	
	@Override
	public int getCount() {
		// Eight header cells plus three rows of one label and seven slots: 8 + 3 × 8 = 32.
		return 32;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The recycled view is discarded, so every call inflates a fresh cell and any slot
		// checkbox it holds is new.
		convertView=null;
		if(position<8){
			convertView = inflater.inflate(R.layout.worktime_gridview_item_tittle,null);
			convertView.setLayoutParams(lpTittle);
			TextView tittle = (TextView) convertView.findViewById(R.id.item_tittle);
			setTittle(position, tittle);
		}
		else{
			convertView = inflater.inflate(R.layout.worktime_gridview_item_data,null);
			convertView.setLayoutParams(lpData);
			TextView txtData = (TextView) convertView.findViewById(R.id.item_data_am_or_pm);
			final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.check_box_gridview);
			
			// Positions 8, 16 and 24 are the row labels, not selectable slots
			if(position==8||position==16||position==24){
				checkBox.setVisibility(View.GONE);
			}
			
			LinearLayout worktime_grid_ly = (LinearLayout) convertView.findViewById(R.id.worktime_grid_ly);
			worktime_grid_ly.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(position==8||position==16||position==24){
						checkBox.setVisibility(View.GONE);
					}else{
						checkBox.setChecked(!checkBox.isChecked());
					}
				}
			});
			// Slots are recorded in the order getView first reaches them, capped at 21. Rendered
			// in position order, position 17 lands at index 17 - 8 header cells - 2 labels = 7,
			// the Monday afternoon slot. A slot inflated again later takes the place and the state
			// of the checkbox it replaces.
			if(position!=8&&position!=16&&position!=24){
				// Maps a data position to its 0-based slot: position 31 gives (3 − 1) × 7 + 7 − 1
				// = 20, the Sunday evening slot, and position 9 gives 0, Monday morning.
				int slot = (position/8-1)*7+position%8-1;
				// Replacing the stored checkbox with the newly inflated one keeps checkBoxList
				// pointing at boxes that are on screen.
				if(slot<checkBoxList.size()){
					checkBox.setChecked(checkBoxList.get(slot).isChecked());
					checkBoxList.set(slot, checkBox);
				}else{
					checkBoxList.add(checkBox);
				}
			}
			
			// The initial state is pushed once every slot checkbox exists, then dropped so that a
			// redraw keeps the user's choices. While initWorkTime is null, nothing is applied.
			if(checkBoxList.size()==21){
				initWorkTimeGrid(initWorkTime);
				initWorkTime = null;
			}
			// Label cells show the row name and hide their checkbox; slot cells show no text.
			if(position==8){
				txtData.setText(R.string.txt_am);
				checkBox.setChecked(!checkBox.isChecked());
			}else if(position==16){
				txtData.setText(R.string.txt_pm);
				checkBox.setChecked(!checkBox.isChecked());
			}
			else if(position==24){
				txtData.setText(R.string.txt_night);
				checkBox.setChecked(!checkBox.isChecked());
			}
			else{
				txtData.setText("");
			}
		}
		return convertView;
	}

	/**
	 * Positions 1 to 7 get the weekday names from Monday to Sunday, position 0 stays blank, and
	 * other positions are left untouched.
	 */
	private void setTittle(int position, TextView tittle) {
		switch(position){
		case 0 :
			tittle.setText("");
			break;
		case 1 :
			tittle.setText(R.string.txt_monday);
			break;
		case 2 :
			tittle.setText(R.string.txt_tuesday);
			break;
		case 3 :
			tittle.setText(R.string.txt_Wednesday);
			break;
		case 4 :
			tittle.setText(R.string.txt_thursday);
			break;
		case 5 :
			tittle.setText(R.string.txt_friday);
			break;
		case 6 :
			tittle.setText(R.string.txt_saturday);
			break;
		case 7 :
			tittle.setText(R.string.txt_sunday);
			break;
		}
		
	}

	/**
	 * Indexes 0–6 are mornings, 7–13 afternoons and 14–20 evenings, each from Monday to Sunday, so
	 * all 21 slots must have been rendered first; otherwise get throws IndexOutOfBoundsException.
	 */
	public WorkTime getWorkTimeInstatnce() {
		
		WorkTime wtInstance = null;
		if(checkBoxList!=null){
			wtInstance = new WorkTime();
			
			if(checkBoxList.get(0).isChecked()){
				wtInstance.setMonAm("1");
			}else{
				wtInstance.setMonAm("0");
			}
			if(checkBoxList.get(1).isChecked()){
				wtInstance.setTueAm("1");
			}else{
				wtInstance.setTueAm("0");
			}
			if(checkBoxList.get(2).isChecked()){
				wtInstance.setWedAm("1");
			}else{
				wtInstance.setWedAm("0");
			}
			if(checkBoxList.get(3).isChecked()){
				wtInstance.setThuAm("1");
			}else{
				wtInstance.setThuAm("0");
			}
			if(checkBoxList.get(4).isChecked()){
				wtInstance.setFriAm("1");
			}else{
				wtInstance.setFriAm("0");
			}
			if(checkBoxList.get(5).isChecked()){
				wtInstance.setSatAm("1");
			}else{
				wtInstance.setSatAm("0");
			}
			if(checkBoxList.get(6).isChecked()){
				wtInstance.setSunAm("1");
			}else{
				wtInstance.setSunAm("0");
			}
			if(checkBoxList.get(7).isChecked()){
				wtInstance.setMonPm("1");
			}else{
				wtInstance.setMonPm("0");
			}
			if(checkBoxList.get(8).isChecked()){
				wtInstance.setTuePm("1");
			}else{
				wtInstance.setTuePm("0");
			}
			if(checkBoxList.get(9).isChecked()){
				wtInstance.setWedPm("1");
			}else{
				wtInstance.setWedPm("0");
			}
			if(checkBoxList.get(10).isChecked()){
				wtInstance.setThuPm("1");
			}else{
				wtInstance.setThuPm("0");
			}
			if(checkBoxList.get(11).isChecked()){
				wtInstance.setFriPm("1");
			}else{
				wtInstance.setFriPm("0");
			}
			if(checkBoxList.get(12).isChecked()){
				wtInstance.setSatPm("1");
			}else{
				wtInstance.setSatPm("0");
			}
			if(checkBoxList.get(13).isChecked()){
				wtInstance.setSunPm("1");
			}else{
				wtInstance.setSunPm("0");
			}
			if(checkBoxList.get(14).isChecked()){
				wtInstance.setMonEve("1");
			}else{
				wtInstance.setMonEve("0");
			}
			if(checkBoxList.get(15).isChecked()){
				wtInstance.setTueEve("1");
			}else{
				wtInstance.setTueEve("0");
			}
			if(checkBoxList.get(16).isChecked()){
				wtInstance.setWedEve("1");
			}else{
				wtInstance.setWedEve("0");
			}
			if(checkBoxList.get(17).isChecked()){
				wtInstance.setThuEve("1");
			}else{
				wtInstance.setThuEve("0");
			}
			if(checkBoxList.get(18).isChecked()){
				wtInstance.setFriEve("1");
			}else{
				wtInstance.setFriEve("0");
			}
			if(checkBoxList.get(19).isChecked()){
				wtInstance.setSatEve("1");
			}else{
				wtInstance.setSatEve("0");
			}
			if(checkBoxList.get(20).isChecked()){
				wtInstance.setSunEve("1");
			}else{
				wtInstance.setSunEve("0");
			}
		}
		return wtInstance;
	}
	/**
	 * Any field value other than "0" checks its box, so "1" or any other text counts as available.
	 * Slots use the same index order as getWorkTimeInstatnce, and a null worktime changes nothing.
	 */
	public void initWorkTimeGrid(WorkTime worktime){
		
		
		if(worktime!=null&&checkBoxList!=null){
			if(!worktime.getMonAm().equals("0")){
				checkBoxList.get(0).setChecked(true);
			}else{
				checkBoxList.get(0).setChecked(false);
			}
			if(!worktime.getTueAm().equals("0")){
				checkBoxList.get(1).setChecked(true);
			}else{
				checkBoxList.get(1).setChecked(false);
			}
			if(!worktime.getWedAm().equals("0")){
				checkBoxList.get(2).setChecked(true);
			}else{
				checkBoxList.get(2).setChecked(false);
			}
			if(!worktime.getThuAm().equals("0")){
				checkBoxList.get(3).setChecked(true);
			}else{
				checkBoxList.get(3).setChecked(false);
			}
			if(!worktime.getFriAm().equals("0")){
				checkBoxList.get(4).setChecked(true);
			}else{
				checkBoxList.get(4).setChecked(false);
			}
			if(!worktime.getSatAm().equals("0")){
				checkBoxList.get(5).setChecked(true);
			}else{
				checkBoxList.get(5).setChecked(false);
			}
			if(!worktime.getSunAm().equals("0")){
				checkBoxList.get(6).setChecked(true);
			}else{
				checkBoxList.get(6).setChecked(false);
			}
			if(!worktime.getMonPm().equals("0")){
				checkBoxList.get(7).setChecked(true);
			}else{
				checkBoxList.get(7).setChecked(false);
			}
			if(!worktime.getTuePm().equals("0")){
				checkBoxList.get(8).setChecked(true);
			}else{
				checkBoxList.get(8).setChecked(false);
			}
			if(!worktime.getWedPm().equals("0")){
				checkBoxList.get(9).setChecked(true);
			}else{
				checkBoxList.get(9).setChecked(false);
			}
			if(!worktime.getThuPm().equals("0")){
				checkBoxList.get(10).setChecked(true);
			}else{
				checkBoxList.get(10).setChecked(false);
			}
			if(!worktime.getFriPm().equals("0")){
				checkBoxList.get(11).setChecked(true);
			}else{
				checkBoxList.get(11).setChecked(false);
			}
			if(!worktime.getSatPm().equals("0")){
				checkBoxList.get(12).setChecked(true);
			}else{
				checkBoxList.get(12).setChecked(false);
			}
			if(!worktime.getSunPm().equals("0")){
				checkBoxList.get(13).setChecked(true);
			}else{
				checkBoxList.get(13).setChecked(false);
			}
			if(!worktime.getMonEve().equals("0")){
				checkBoxList.get(14).setChecked(true);
			}else{
				checkBoxList.get(14).setChecked(false);
			}
			if(!worktime.getTueEve().equals("0")){
				checkBoxList.get(15).setChecked(true);
			}else{
				checkBoxList.get(15).setChecked(false);
			}
			if(!worktime.getWedEve().equals("0")){
				checkBoxList.get(16).setChecked(true);
			}else{
				checkBoxList.get(16).setChecked(false);
			}
			if(!worktime.getThuEve().equals("0")){
				checkBoxList.get(17).setChecked(true);
			}else{
				checkBoxList.get(17).setChecked(false);
			}
			if(!worktime.getFriEve().equals("0")){
				checkBoxList.get(18).setChecked(true);
			}else{
				checkBoxList.get(18).setChecked(false);
			}
			if(!worktime.getSatEve().equals("0")){
				checkBoxList.get(19).setChecked(true);
			}else{
				checkBoxList.get(19).setChecked(false);
			}
			if(!worktime.getSunEve().equals("0")){
				checkBoxList.get(20).setChecked(true);
			}else{
				checkBoxList.get(20).setChecked(false);
			}
			
		}
	}
	
	/**
	 * Takes effect on the next data-cell getView once all 21 slots exist; since the list stays at
	 * 21, a value set later is still applied on the following redraw.
	 */
	public void setInitWorkTime(WorkTime worktime){
		this.initWorkTime = worktime;
	}
}
