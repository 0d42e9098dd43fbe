package com.example.xindf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.example.entity.UserInfo;
import com.example.utils.GsonUtil;
import com.example.utils.VKTipsMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

	@BeforeClass
	public static void server() throws Exception {
		TestSupport.startServer();
	}

	/** Change two fields, confirm, read them back; an empty nickname posts nothing. */
	@Test
	public void savesInfoAndRefusesEmptyNickname() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class,
				MainActivityTest.open(main, "1002", "updateP")).setup().get();
		EditText name = (EditText) info.findViewById(R.id.edit_name);
		assertEquals("小周", name.getText().toString());

		name.setText("");
		info.findViewById(R.id.btn_confirm).performClick();
		assertEquals(VKTipsMessage.NICKNAME_NULL_ERROR, ShadowToast.getTextOfLatestToast());
		// Nothing was posted, so the screen stays open for another try.
		assertFalse(info.isFinishing());

		name.setText("周周");
		((EditText) info.findViewById(R.id.edit_addressa)).setText("上海市浦东新区");
		info.findViewById(R.id.btn_confirm).performClick();
		// The save is answered asynchronously, and the screen finishing marks success.
		TestSupport.await(info::isFinishing);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

		UserInfo stored = GsonUtil.jsonToObject(UserInfo.class,
				MainActivityTest.open(main, "1002", "updateP").getStringExtra("userinfo"));
		assertEquals("周周", stored.getNickName());
		assertEquals("上海市浦东新区", stored.getAddress());
	}
}
