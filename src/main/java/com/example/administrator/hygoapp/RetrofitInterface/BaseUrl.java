/*
 * Holds the server addresses the app calls, as string constants. Two of them are absolute
 * endpoints, for file upload and the version lookup. The rest are relative paths joined onto the
 * root address url, covering user, content, activity, group chat, topic, club and ticket
 * operations. Callers read these constants when building requests, as ActRegistration does with
 * signIn. Some names share one path (getUser and getUserMessage, getClubDetails and
 * getClubDetailsData), so they are interchangeable. The three thumbUp entries end in a slash, so
 * anything appended to them forms a further path segment.
 */
package com.example.administrator.hygoapp.RetrofitInterface;

/**
 * Fields of an interface are implicitly public, static and final. Because url is a compile-time
 * constant, every url + path expression is also a constant and is inlined into the classes that
 * use it, so editing a value requires those classes to be recompiled. file and getVersion are not
 * built from url, so they must be edited separately if the host changes.
 */
public interface BaseUrl {

    //文件上传
    String file = "https://www.backend.example:18080/hgfile/UploadServlet";
    //获取版本更新
    String getVersion = "https://www.backend.example:18080/hgcms/appVersion/versionAndroid";
    //接口根地址
    String url = "https://www.backend.example:18080/hgcms/";

    //用户登录
    String login = url + "user/login";

    /*注册用户*/
    String signIn = url + "user/newSignIn";

    /*用户修改性别*/
    String getUserGender = url + "user/updateUserGender";

    /*重置密码*/
    String resetPw = url + "user/newResetPw";

    /*更新邮箱*/
    String uploadMail = url + "mail/add";

    /*匹配上传形象照*/
    String setMatchingUpImg = url + "user/updateImg";

    //获取用户信息
    String getUser = url + "user/getUser";

    //获取用户的消息
    String getUserMessage = url + "user/getUser";

    //更换手机号
    String updateToPhone = url + "user/updateToPhone";

    //发送短信
    String sendSMS = url + "user/sendSMS";

    //社交用户最新上传内容列表
    String meContents = url + "content/getContents";

    //推送用户列表
    String pushUsers = url + "user/pushUsers";

    //发起活动
    String gfActUpload = url + "activity/add";

    //主办方上传
    String zbfUplod = url + "company/add";

    //参与活动
    String addJoin = url + "activUser/add";

    //取消参与活动
    String cancelJoin = url + "activUser/cancel";

    //获取该活动用户列表
    String getUsersForActivity = url + "activUser/getUsersForActivity";

    //申请群
    String chatGroupAdd = url + "chatGroup/add";

    //根据环信ID获取聊天群
    String getByHxGroupId = url + "chatGroup/getByHxGroupId";

    //获取用户参与的所有群
    String uidGroup = url + "chatGroup/listByUser";

    //修改群信息
    String changeGroupInfo = url + "chatGroup/changeGroupInfo";

    //删除群
    String changeGroupDel = url + "chatGroup/del";

    //获取群列表
    String groupData = url + "chatGroup/list";

    //获取我的活动
    String actListByUser = url + "activity/listByUser";

    /**
     * Resolves to chatGroupUser/listByUser under the root, a different path from uidGroup, which
     * is chatGroup/listByUser.
     */
    String getChatGroupUser = url + "chatGroupUser/listByUser";

    /**
     * oldList and newList both sit under activUser, beside addJoin and cancelJoin. This newList is
     * not the same as listByUser further down, which points at activity/newList.
     */
    String oldList = url + "activUser/oldList";

    String newList = url + "activUser/newList";

    //群添加用户
    String changeGroupAddUser = url + "chatGroup/addUser";

    //关注
    String followAdd = url + "follow/add";

    //取消关注
    String followDel = url + "follow/del";

    //删除动态
    String setContentDel = url + "content/del";

    // 传入条数获取换一波
    String getContentForPhone = url + "content/getContentForPhone";

    //编辑刷新获取数据
    String getContentEdit = url + "content/getContentEdit";

    //获取热门话题
    String getTopicTop = url + "topic/selectTopicByJNum";

    //按关键字查找话题
    String getToPic = url + "topic/findTopicByKey";

    //用户上传动态
    String userUpload = url + "content/savePhone";

    //获取首页灵动数据（关注）
    String gzData = url + "content/getContentsByFollow";

    //获取首页灵动数据（热点）
    String hotData = url + "content/getContentsByHot";

    //获取首页灵动数据（附近）
    String nearbyData = url + "content/getContentsByAdd";

    //点赞
    String click = url + "thumbUp/click/";

    //取消点赞
    String cancel = url + "thumbUp/cancel/";

    //动态点赞列表
    String listByContentID = url + "thumbUp/listByContentID/";

    /*添加首页评论接口*/
    String comment = url + "comment/add";

    /*获取评论评论接口*/
    String commentList = url + "comment/list";

    /*评论评论点赞*/
    String commentClick = url + "comment/click";

    /*评论评论取消点赞*/
    String commentCancel = url + "comment/cancel";

    /*删除评论*/
    String commentDel = url + "comment/deletePL";

    //获取关注列表 关注页面
    String follow = url + "follow/list";

    //获取好友列表
    String friend = url + "friend/list";

    //获取粉丝列表
    String fansList = url + "follow/fansList";

    /*收藏查询列表*/
    String meCollection = url + "collection/list";

    /*收藏添加*/
    String collectionAdd = url + "collection/add";

    /*取消收藏删除*/
    String collectionDel = url + "collection/del";

    /*投诉添加 */
    String complaintAdd = url + "complaint/add";

    //微信登录
    String weChatLogin = url + "winxin/addUser";

    //举报
    String notifyReport = url + "notifyReport/add";

    //获取推荐资源列表
    String getArticle = url + "article/listToPhone";

    //获取动态标签库
    String getTopicTypeData = url + "topic/findTopicType";

    //添加话题选择接口获取
    String getTopicType = url + "topic/TopicType";

    //添加临时话题接口修改
    String getTopicRv = url + "topic/selectTopicByJA";

    //添加话题接口修改
    String getTopicAdd = url + "topic/topicAdd";

    /**
     * Resolves to topic/updateFlag; like the other topic entries it is a path appended to url.
     */
    String getTopicCancel = url + "topic/updateFlag";

    /**
     * Resolves to ad/findAd, the only entry under the ad prefix.
     */
    String getadFindAd = url + "ad/findAd";

    /**
     * Resolves to user/selectUserByGender; getGenderNum on the next entry uses user/genderNum.
     */
    String getSelectUser = url + "user/selectUserByGender";

    String getGenderNum = url + "user/genderNum";

    /**
     * Despite the user-related name, this path lives under the topic prefix, as
     * topic/selectAtUser.
     */
    String getSelectAtUser = url + "topic/selectAtUser";

    /**
     * Resolves to user/insertPAP under the root.
     */
    String getInsertPap = url + "user/insertPAP";

    //获取精选机构
    String getClubData = url + "club/selectClubS";

    //获取机构详情
    String getClubDetails = url + "club/selectClub";

    //获取机构信息
    String getClubDetailsData = url + "club/selectClub";

    //获取机构活动
    String getclubActivity = url + "club/selectActivity";

    //搜索机构
    String getsearchClub = url + "club/searchClub";

    //搜索活动
    String getsearchActivity = url + "activity/searchClub";

    //购票信息
    String getTicketRv = url + "ticket/findTicket";

    //修改机构详情
    String getUpdateClubDetails = url + "club/updateClubDetails";

    //提交购票订单
    String getticketOrder = url + "ticketOrder/insertTicketOrder";

    //查询用户历史订单
    String getMyOrder = url + "ticketOrder/findTicketOrderByUId";

    //获取最新最热活动
    String listByUser = url + "activity/newList";

    //加入群直接聊天
    String chatNoActGroupAdd = url + "chatGroupSelf/add";

    /**
     * 随便逛逛功能
     */
    String getChatNearUser = url + "content/getContentsByAddUser";

    //搜索好友
    String getCHatAddFrident = url + "user/listSearch";

    //添加好友
    String addFindFriend = url + "user/addFindFriend";

    //根据活动ID拉取消息
    String getActivityChat = url + "messages/getMessages";

    //获取活动广告
    String getActTopBanner = url + "activity/newListActBanner";
}
