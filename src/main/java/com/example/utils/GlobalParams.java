/*
 * Holds the fixed addresses the app uses to reach its backend. Almost every address is built by
 * appending a path to VK_SERVICE_IP, so the host is set in one place. Images and picture uploads
 * have their own roots, and one log tag sits among the addresses. The class has only constants and
 * no behavior: callers read these fields and add any query strings or parameters themselves.
 */
package com.example.utils;

/**
 * Every field is a public static final String built from literals and other constants, so each is
 * a compile-time constant. The Java compiler copies these values into every class that reads them,
 * so a change here reaches only callers that are recompiled. Some keys resolve to the same path,
 * for example MSG_JOBS_ADDR and GET_POSITION_ADDR, so one server route serves both. logTag is a
 * plain tag and takes no part in building addresses.
 */
public class GlobalParams {
	/**
	 * Image root kept apart from VK_SERVICE_IP. No address in this class is built from it, so
	 * callers join it to image paths themselves.
	 */
	public final static String VK_IMG_IP = "http://img.example";
	/**
	 * Base host for every *_ADDR constant below. The paths all begin with a slash, so this value
	 * must not end with one. GET_POSITION_ZHIWEI ends in an open query parameter, so callers
	 * append the position id directly to it. ImagePostUrl at the end is a complete address on its
	 * own host and does not follow this value.
	 */
	public final static String VK_SERVICE_IP = "http://api.example";
	
	//工作机会列表
	public final static String MAIN_POSITIONS_ADDR = VK_SERVICE_IP+"/api/IJobPushPosition/jobPushPositionList";
	//登录接口
	public final static String LOGIN_ADDR = VK_SERVICE_IP+"/api/IUserController/appLoginbyCode";
	/**
	 * Sits beside LOGIN_ADDR and differs only in the last path segment, appLogin instead of
	 * appLoginbyCode. Callers choose which route to use; nothing here links the two.
	 */
	public final static String LOGIN_GETPWD_ADDR = VK_SERVICE_IP+"/api/IUserController/appLogin";
	//推荐接口
	public final static String MSG_JOBS_ADDR = VK_SERVICE_IP+"/api/IJobPushPosition/jobPushPositionSec";
	//Mycollect Job 
	public final static String GET_COLLECTION_JOB_ADDR = VK_SERVICE_IP+"/api/ICourseController/getCollectionJobList";
	//点赞
	public final static String JOBS_DIANZAN_ADDR = VK_SERVICE_IP+"/api/IJobPushPosition/jobPushPositionPraise";
	//公告
	public final static String MSG_NOTICE_ADDR = VK_SERVICE_IP+"/api/IMessageController/querySystemNotice";
	//职位分类
	public final static String VK_JOBS_SORT_ADDR = VK_SERVICE_IP+"/api/ICourseController/querySubjectList";
	//提交岗位反馈
	public final static String JOBS_RIGHTS_ADDR = VK_SERVICE_IP+"/api/IJobPushController/commitPositionFeedBack";
	//申请岗位
	public final static String JOBS_APPLY_ADDR = VK_SERVICE_IP+"/api/IJobPushController/jobPushPositionApply";
	//岗位详情
	public final static String GET_POSITION_ADDR = VK_SERVICE_IP+"/api/IJobPushPosition/jobPushPositionSec";
	//微课秀视频列表
	public final static String VKXIU_ADDR = VK_SERVICE_IP+"/api/ICourseController/queryWeiKexiuVideoList";
	//微课秀上传
	public final static String UPLOAD_VIDEO_ADDR = VK_SERVICE_IP+"/api/ICourseController/uploadWeiKeXiuVideo";
	//小视频播放
	public final static String VKXIU_DETAIL_ADDR = VK_SERVICE_IP+"/api/ICourseController/queryWeiKeXiuVideByVideoId";
	//小视频播放评论列表
	public final static String GET_COMMENTS_ADDR = VK_SERVICE_IP+"/api/ICommentController/discussPage";
	//小视频播放评论列表
	public final static String GET_COMMENTLIST = VK_SERVICE_IP+"/api/ICommentController/commentlist";
	//添加评论
	public final static String ADD_COMMENT = VK_SERVICE_IP+"/api/ICommentController/addComment";
	//专场
	public final static String ZC_COURSE_ADDR = VK_SERVICE_IP+"/api/Icustom/list";
	//发起专场
	public final static String ZC_LAUNCH_ADDR = VK_SERVICE_IP+"/api/Icustom/addCustom";
	//58专场
	public final static String VK58_COURSE_ADDR = VK_SERVICE_IP+"/api/ICourseController/queryWei58CourseList";
	//专场参与
	public final static String ZC_CANYU_ADDR = VK_SERVICE_IP+"/api/Icustom/join";		
	//专场视频播放
	public final static String VK_APPRDETAIL_ADDR = VK_SERVICE_IP+"/api/ICourseController/queryWeiRenZhengCourseBySubjectId";
	//获取完成状态
	public final static String VK_GETAPPR_ADDR = VK_SERVICE_IP+"/api/ICourseController/getFinish";
    //58专场视频播放
	public final static String V58_COURSE_DETAIL_ADDR = VK_SERVICE_IP+"/api/ICourseController/queryWei58CourseByCourseId";
	//分课视频播放
	public final static String VK_FENKE_DETAIL_ADDR = VK_SERVICE_IP+"/api/ICourseController/queryExamVideoByVideoId";
	//提分习题表
	public final static String VK_GETPAPER_ADDR = VK_SERVICE_IP+"/api/Iexam/queryPaper";
	//提交考卷
	public final static String VK_SUMMITPAPER_ADDR = VK_SERVICE_IP+"/api/Iexam/add";
	//视频播放
	public final static String VK_PLAY_ADDR = VK_SERVICE_IP+"/api/ICourseController/playVideoById";
	//提交反馈
	public final static String VK_FEEDBACK_ADDR = VK_SERVICE_IP+"/api/IUserController/commitUserFeedBack";
	//获取用户的基本信息
	public final static String GET_USER_INFO_ADDR = VK_SERVICE_IP+"/api/IUserController/userInfo";
	//保存用户的基本信息
	public final static String UPDATE_USER_INFO_ADDR = VK_SERVICE_IP+"/api/IUserController/saveUser";
	//获取用户的简历
	public final static String GET_RESUME_RECORD_ADDR = VK_SERVICE_IP+"/api/Iexam/queryResumeRecord";
	//更新用户的简历
	public final static String UPDATE_RESUME_ADDR = VK_SERVICE_IP+"/api/IUserResume/updateUserResume";
	//添加用户的简历
	public final static String ADD_USER_RESUME_ADDR = VK_SERVICE_IP+"/api/IUserResume/addUserResume";
	//获取大学列表
	public final static String GET_UNIVERSCITY_ADDR = VK_SERVICE_IP+"/api/IUserResume/getUnivsList";
	//获取城市区域列表
	public final static String GET_CITYORAREA_ADDR = VK_SERVICE_IP+"/api/IUserResume/showCityListByCondition";
	//刷新用户简历
	public final static String REFRESH_USER_RESUME_ADDR = VK_SERVICE_IP+"/api/IUserResume/userResumeRefresh";
	//推荐岗位详情
	public final static String GET_POSITION_ZHIWEI = VK_SERVICE_IP+"/api/IJobPushController/jobPushPositionDetail?pushPositionId=";
	//提交修改密码
	public final static String UPDATE_PWD_ADDR = VK_SERVICE_IP+"/api/IUserController/updateUpwd";
	//添加笔记
	public final static String ADD_BIJI_ADDR = VK_SERVICE_IP+"/api/ICourseController/createCusNote";
	//获取笔记信息
	public final static String BIJILIST_ADDR = VK_SERVICE_IP+"/api/ICourseController/getCusNoteByCondition";
	//我发布的微课秀列表
	public final static String MYLAUNCH_VIDEO_ADDR = VK_SERVICE_IP+"/api/ICourseController/queryMyWeiKexiuVideoList";
	//我发布的专场课程
	public final static String MYLAUNCH_ZC_ADDR = VK_SERVICE_IP+"/api/Icustom/myCustom";
	//我收藏的专场课程
	public final static String MYFAV_COURSE_ADDR = VK_SERVICE_IP+"/api/ICourseController/getCollectionCourseList";
	//添加用户应用记录
	public final static String ADDUSERAPPRECORD_ADDR = VK_SERVICE_IP+"/api/IMessageController/addUserAppRecord";
	//预约岗位列表
	public final static String GET_POSITION_APPOINTMENT_ADDR = VK_SERVICE_IP+"/api/IJobArrangePosition/jobArrangePositionList";
	//确认预约上班
	public final static String DO_POSITION_APPOINTMENT_ADDR = VK_SERVICE_IP+"/api/IJobArrangePosition/doJobArrangePosition";
	//获取用户科目
	public final static String GET_USER_SUBJECT_ADDR = VK_SERVICE_IP+"/api/IUserResume/getOneUserSubject";
	//确认岗位
	public final static String GO_WORK_ADDR = VK_SERVICE_IP+"/api/IJobPushPosition/jobPushPositionConfirm";
	//获取工作详情
	public final static String GET_WORK_DETAIL_ADDR = VK_SERVICE_IP+"/api/IUserResume/showUserWorkDetail";
	//收藏
	public final static String FAVOURITE_ADDR = VK_SERVICE_IP+"/api/ICourseController/collectionFavourite";
	//分享
	public final static String VK_SHARE_ADDR = VK_SERVICE_IP+"/api/ICourseController/share";
	//应用版本更新
	public final static String VK_APPVERSION_ADDR = VK_SERVICE_IP+"/api/IUserController/appupdate";
	//岗位笔试题
	public final static String POSITION_BISHI_ADDR = VK_SERVICE_IP+"/api/Iexam/jobPaper";
	//日志标签
	public final static String logTag = "VKMOOC";
	// 设置或获取消息提示模式地址
	public final static String SETTING_NOTICE_MODE = VK_SERVICE_IP+"/api/IUserController/userNotiface";
	
	//上传图片配置
	public static final String ImagePostUrl = "http://upload.example/goswf";

}
