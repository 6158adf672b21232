/*
 * Declares the app's server API as a Retrofit interface: each method sends an HTTP POST with
 * form-encoded fields to a relative "v1/..." path and returns an RxJava Observable wrapping a
 * BaseBean. The endpoints cover sign-in, profiles, messaging, dynamics, posts, shops, outfits,
 * points, VIP and photo walls. Except for the sign-up and sign-in calls, which send mobile, code
 * or third-party ids instead, every request carries loginId and token fields. Register,
 * reset-password and change-bind-mobile take a validate_token field rather than an SMS code.
 * Several paths are shared by more than one method, each sending a different set of fields.
 */
package com.lannelix.moeet.api;

import com.lannelix.moeet.Bean.ApplyHuoDongBean;
import com.lannelix.moeet.Bean.AvatarTokenBean;
import com.lannelix.moeet.Bean.BlackManBean;
import com.lannelix.moeet.Bean.CareNotifyBean;
import com.lannelix.moeet.Bean.ChaoZanBean;
import com.lannelix.moeet.Bean.ChengJiuBean;
import com.lannelix.moeet.Bean.CollectinoShopListBean;
import com.lannelix.moeet.Bean.DongTaiXQBean;
import com.lannelix.moeet.Bean.Dongtai;
import com.lannelix.moeet.Bean.DressLishiBean;
import com.lannelix.moeet.Bean.DressUpBean;
import com.lannelix.moeet.Bean.FansBean;
import com.lannelix.moeet.Bean.GoodRankBean;
import com.lannelix.moeet.Bean.GroupBean;
import com.lannelix.moeet.Bean.GuanZhuBean;
import com.lannelix.moeet.Bean.HTBean;
import com.lannelix.moeet.Bean.HuoDongBean;
import com.lannelix.moeet.Bean.HuoDongListBean;
import com.lannelix.moeet.Bean.ImageTokenBean;
import com.lannelix.moeet.Bean.JifenGoodBean;
import com.lannelix.moeet.Bean.JifenListBean;
import com.lannelix.moeet.Bean.JinYanBean;
import com.lannelix.moeet.Bean.LiBaoXiangQingBean;
import com.lannelix.moeet.Bean.MessageNotifyBean;
import com.lannelix.moeet.Bean.MingPianListBean;
import com.lannelix.moeet.Bean.MyMingPaiListBean;
import com.lannelix.moeet.Bean.MyPhotosBean;
import com.lannelix.moeet.Bean.NotifyListBean;
import com.lannelix.moeet.Bean.PhotoWallBean;
import com.lannelix.moeet.Bean.PlazaBean;
import com.lannelix.moeet.Bean.PrivateLetterBean;
import com.lannelix.moeet.Bean.PrivateMessageListBean;
import com.lannelix.moeet.Bean.ShopDressBean;
import com.lannelix.moeet.Bean.ShopUserBean;
import com.lannelix.moeet.Bean.SignInBean;
import com.lannelix.moeet.Bean.SystemMessageBean;
import com.lannelix.moeet.Bean.TuiJianHsBean;
import com.lannelix.moeet.Bean.UserDesignBean;
import com.lannelix.moeet.Bean.propsBean;
import com.lannelix.moeet.baselib.mvpbase.baseImpl.BaseBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime. Each relative path is resolved against the
 * client's base URL, and an Observable sends its request only when subscribed. Methods typed as
 * raw BaseBean leave decoding of the payload to the caller, while the parameterized ones are
 * decoded into the named beans. Some paths are shared: user/modify-user-info, user/report,
 * user-shop/upper, user/follow, user/get-user-home, user-dynamics/personal, system/feedback,
 * user-group/update and user/bind-third each back two methods. To change what one of those paths
 * receives, update both methods. Lists such as ids, images and option_ids are sent as a single
 * String field.
 */
public interface MoeetApiService {
    //启动屏
    /**
     * 系统初始化
     */
    @FormUrlEncoded
    @POST("v1/system/init")
    Observable<BaseBean> getSystemInit(@Field("loginId") int loginId, @Field("token") String token);

    //注册登录
    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("v1/user/login")
    Observable<BaseBean> getUserLogin(@Field("mobile") String mobile,
                             @Field("password") String password,
                             @Field("area_code") int area_code);
    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("v1/user/code-login")
    Observable<BaseBean> getCodeLogin(@Field("mobile") String mobile,
                             @Field("code") String code,
                             @Field("area_code") int area_code);
    /**
     * 第三方信息登录
     */
    @FormUrlEncoded
    @POST("v1/user/third-login")
    Observable<BaseBean> getThirdLogin(@Field("openId") String openId,
                              @Field("unionId") String unionId,
                              @Field("accessToken") String accessToken,
                              @Field("type") String type);
    /**
     * 获取短信验证码
     */
    @FormUrlEncoded
    @POST("v1/user/send-code")
    Observable<BaseBean> getMessageCode(@Field("mobile") String mobile,
                               @Field("scene") String scene,
                               @Field("area_code") int area_code);
    /**
     * 检测验证码是否有效
     */
    @FormUrlEncoded
    @POST("v1/user/check-code")
    Observable<BaseBean> checkCode(@Field("mobile") String mobile,
                          @Field("scene") String scene,
                          @Field("code") String code,
                          @Field("area_code") int area_code);
    /**
     * 验证手机号是否注册
     */
    @FormUrlEncoded
    @POST("v1/user/is-register")
    Observable<BaseBean> getIsRegiest(@Field("mobile") String mobile,
                             @Field("area_code") int area_code);
    /**
     * 获取APP当前版本信息
     */
    @FormUrlEncoded
    @POST("v1/system/get-latest-version")
    Observable<BaseBean> getVersionInfo(@Field("pk") String packagename,
                               @Field("platform") String platform);
    /**
     * 用户注册
     */
    @FormUrlEncoded
    @POST("v1/user/register")
    Observable<BaseBean> getUserRegister(@Field("channel") String channel,
                                @Field("mobile") String mobile,
                                @Field("password") String password,
                                @Field("validate_token") String validate_token,
                                @Field("area_code") int area_code);
    /**
     * 第三方注册
     */
    @FormUrlEncoded
    @POST("v1/user/third-register")
    Observable<BaseBean> getThirdRegister(@Field("channel") String channel,
                                 @Field("openId") String openId,
                                 @Field("unionId") String unionId,
                                 @Field("accessToken") String accessToken,
                                 @Field("type") String type);
    /**
     * 绑定第三方手机
     */
    @FormUrlEncoded
    @POST("v1/user/third-bind")
    Observable<BaseBean> bindThird(@Field("openId") String openId,
                          @Field("unionId") String unionId,
                          @Field("accessToken") String accessToken,
                          @Field("type") String type,
                          @Field("mobile") String mobile,
                          @Field("code") String code,
                          @Field("scene") String scene,
                          @Field("area_code") int area_code);
    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("v1/user/reset-password")
    Observable<BaseBean> resetPassword(@Field("mobile") String mobile,
                              @Field("password") String password,
                              @Field("validate_token") String validate_token,
                              @Field("area_code") int area_code);
    /**
     * 完成信息
     */
    @FormUrlEncoded
    @POST("v1/user/set-user-info")
    Observable<BaseBean> setUserInfo(@Field("loginId") int loginId,
                            @Field("token") String token,
                            @Field("nick_name") String nick_name,
                            @Field("gender") int gender,
                            @Field("birthday") String birthday,
                            @Field("email") String email,
                            @Field("invite_code") String invite_code);

    //个人信息面板
    /**
     * 获取个人主页信息
     */
    @FormUrlEncoded
    @POST("v1/user/get-user-home")
    Observable<BaseBean> getMyUserHome(@Field("loginId") int loginId,
                              @Field("token") String token,
                              @Field("id") int id);
    /**
     * 更新头像
     */
    @FormUrlEncoded
    @POST("v1/user/modify-user-info")
    Observable<BaseBean> updateAvatar(@Field("loginId") int loginId,
                             @Field("token") String token,
                             @Field("avatar") String avatar);
    /**
     * 批量获取会员信息
     */
    @FormUrlEncoded
    @POST("v1/user/get-multiple-user")
    Observable<BaseBean<List<BlackManBean>>> GetMultipleUser(@Field("loginId")int loginId,@Field("token")String token,
                                                    @Field("ids")String ids);
    /**
     * 举报会员
     */
    @FormUrlEncoded
    @POST("v1/user/report")
    Observable<BaseBean> UserReport(@Field("loginId")int loginId,@Field("token")String token,
                           @Field("type")int type, @Field("content")String content,
                           @Field("user_id")int user_id, @Field("images")String images);
    /**
     * 点赞会员
     */
    @FormUrlEncoded
    @POST("v1/user/like")
    Observable<BaseBean> UserIsLike(@Field("loginId")int loginId,@Field("token")String token,
                           @Field("user_id")int user_id);
    /**
     * 投稿
     */
    @FormUrlEncoded
    @POST("v1/user/contribute")
    Observable<BaseBean> UserApply(@Field("loginId")int loginId,@Field("token")String token,
                          @Field("content")String content, @Field("images")String images);
    /**
     * 邀请列表
     */
    @FormUrlEncoded
    @POST("v1/user/invitation-list")
    Observable<BaseBean> getInviteationList(@Field("loginId")int loginId,@Field("token")String token);
    /**
     * 领取邀请奖励
     */
    @FormUrlEncoded
    @POST("v1/user/receive-invitation-award")
    Observable<BaseBean> getInviteationAward(@Field("loginId")int loginId,@Field("token")String token,
                                    @Field("id")int id);
    /**
     * 领取成就
     */
    @FormUrlEncoded
    @POST("v1/user/achievement-receive")
    Observable<BaseBean> getChengJiuListSub(@Field("loginId")int loginId,@Field("token")String token,
                                       @Field("id")int id);
    /**
     * 获取推荐的会员
     */
    @FormUrlEncoded
    @POST("v1/user/get-recommend-user")
    Observable<BaseBean<ArrayList<TuiJianHsBean>>> getUserRecommendUser(@Field("loginId")int loginId,
                                                               @Field("token")String token,
                                                               @Field("count")int count);
    /**
     * 获取个人资料信息
     */
    @FormUrlEncoded
    @POST("v1/user/personal-info")
    Observable<BaseBean> getPersonalInfo(@Field("loginId")int loginId,@Field("token")String token,
                                @Field("user_id")int user_id);
    /**
     * 修改个人资料信息
     */
    @FormUrlEncoded
    @POST("v1/user/modify-user-info")
    Observable<BaseBean> modifyPersonalInfo(@Field("loginId")int loginId,@Field("token")String token,
                                   @Field("nick_name") String nick_name,
                                   @Field("gender") int gender,
                                   @Field("birthday") String birthday,
                                   @Field("email") String email
                                   );
    //反馈
    @FormUrlEncoded
    @POST("v1/system/feedback")
    Observable<BaseBean> feedback(@Field("loginId")int loginId ,@Field("token")String token,
                         @Field("content")String content,@Field("image")String image);
    //公会
    //创建公会
    @FormUrlEncoded
    @POST("v1/user-group/create")
    Observable<BaseBean> createGuild(@Field("loginId")int loginId ,@Field("token")String token,
                            @Field("group_name")String group_name,@Field("desc")String desc,
                            @Field("avatar")String avatar,@Field("members")String members
                            ,@Field("max_users")int max_users,@Field("public")int pub,
                            @Field("members_only")int members_only,@Field("allow_invites")int allow_invites
    );
    /**
     * 搜索公会
     */
    @FormUrlEncoded
    @POST("v1/user-group/search")
    Observable<BaseBean> getGuildRecommend(@Field("loginId")int loginId ,@Field("token")String token,
                                  @Field("number")String number);
    /**
     * 举报工会
     */
    @FormUrlEncoded
    @POST("v1/user-group/report")
    Observable<BaseBean> ReportGuild(@Field("loginId")int loginId ,@Field("token")String token,
                            @Field("type")int type, @Field("content")String content,
                            @Field("group_id")int group_id);
    /**
     * 获取群头像
     */
    @FormUrlEncoded
    @POST("v1/user-group/get-avatar")
    Observable<BaseBean<List<GroupBean>>> getGroupBeen(@Field("loginId")int loginId ,@Field("token")String token,
                                              @Field("ids")String ids);
    /**
     * 主页排行
     */
    @FormUrlEncoded
    @POST("v1/user/user-like-rank")
    Observable<BaseBean<List<GoodRankBean>>> getGoodRanks(@Field("loginId")int loginId ,@Field("token")String token,
                                                 @Field("type")String type);
    //修改系统消息通知
    @FormUrlEncoded
    @POST("v1/user/modify-notify")
    Observable<BaseBean> modifyNotify(@Field("loginId")int loginId ,@Field("token")String token,
                             @Field("is_notify")int is_notify);
    /**
     * 是否设置拒绝接收陌生人消息
     */
    @FormUrlEncoded
    @POST("v1/user/set-reject-friends")
    Observable<BaseBean> SetRefuse(@Field("loginId")int loginId ,@Field("token")String token,
                          @Field("value")int value);
    /**
     * 私信会话列表
     */
    @FormUrlEncoded
    @POST("v1/user/last-letter")
    Observable<BaseBean<List<PrivateMessageListBean>>> getLastLetters(@Field("loginId")int loginId ,@Field("token")String token,
                                                             @Field("page")int page);
    /**
     * 发送单条消息
     */
    @FormUrlEncoded
    @POST("v1/user/send-letter")
    Observable<BaseBean> sendLetters(@Field("loginId")int loginId ,@Field("token")String token,
                            @Field("user_id")int user_id, @Field("type")int type,
                            @Field("content")String content);
    /**
     * 消息列表
     */
    @FormUrlEncoded
    @POST("v1/user/letter-dialog")
    Observable<BaseBean<List<PrivateLetterBean>>> getLetterDialogs(@Field("loginId")int loginId ,@Field("token")String token,
                                                          @Field("user_id")int user_id,
                                                          @Field("page")int page);
    /**
     * 消息已读
     */
    @FormUrlEncoded
    @POST("v1/user/message-read")
    Observable<BaseBean> messageReads(@Field("loginId")int loginId ,@Field("token")String token);
    /**
     * 设置好友备注/昵称
     */
    @FormUrlEncoded
    @POST("v1/user-friends/alias")
    Observable<BaseBean> SetFriendsAlias(@Field("loginId")int loginId ,@Field("token")String token,
                            @Field("user_id")int user_id,
                            @Field("name")String name);
    /**
     * 系统消息-获取列表
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/get-system-message")
    Observable<BaseBean<List<SystemMessageBean>>> getSystemMessages(@Field("loginId")int loginId ,@Field("token")String token,@Field("page")int page);
    /**
     * 系统消息-删除信息
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/del-system-message")
    Observable<BaseBean> deleteSystemMessage(@Field("loginId")int loginId ,@Field("token")String token,@Field("id")int id);
    //帖子部分
    /**
     * 审核策划
     */
    @FormUrlEncoded
    @POST("v1/posts/examine")
    Observable<BaseBean> setPostsExamine(@Field("loginId")int loginId ,@Field("token")String token,@Field("passed")int passed,@Field("id")int id);
    //动态部分
    /**
     * 发布动态
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/publish")
    Observable<BaseBean> publishDynamic(@Field("loginId")int loginId ,@Field("token")String token,@Field("type")int type,@Field("is_position")int is_position,
                               @Field("longitude")float longitude,@Field("latitude")float latitude,@Field("position")String position,
                               @Field("content")String content,@Field("images")String images,@Field("partition")int partition,
                               @Field("topic_tag")String topic_tag,@Field("repeat_id")String repeat_id,@Field("dress_up_id")String dress_up_id,
                               @Field("suit_id")String suit_id);
    /**
     * 动态列表
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/list")
    Observable<BaseBean> getDynamicList(@Field("loginId")int loginId ,@Field("token")String token,
                                                           @Field("type")int type,@Field("page")int page,
                                                           @Field("size")int size,@Field("is_topic")int is_topic);
    /**
     * 话题动态列表
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/topic-list")
    Observable<BaseBean> getTopicDynamic(@Field("loginId")int loginId ,@Field("token")String token,
                                @Field("topic_id")int topic_id,@Field("page")int page);
    /**
     * 个人在动态主页获取自己动态详情列表
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/personal")
    Observable<BaseBean<List<Dongtai>>> getPersonDynamicList(@Field("loginId")int loginId ,@Field("token")String token,
                                                @Field("page")int page);
    /**
     * 个人在动态主页获取收藏动态列表
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/collection-list")
    Observable<BaseBean<List<Dongtai>>> getCollectionDynamicList(@Field("loginId")int loginId ,@Field("token")String token,
                                                    @Field("page")int page);
    /**
     * 动态评论列表
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/comment-list")
    Observable<BaseBean<List<DongTaiXQBean.CommentBean>>> getCommentList(@Field("loginId")int loginId ,@Field("token")String token,
                                                             @Field("id")int id,
                                                             @Field("page")int page,@Field("order")int order);
    /**
     * 动态评论详情
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/comment-details")
    Observable<BaseBean> getCommentXiangQing(@Field("loginId")int loginId ,@Field("token")String token,@Field("id")int id);
    //评论动态
    @FormUrlEncoded
    @POST("v1/user-dynamics/comment")
    Observable<BaseBean> findComment(@Field("loginId")int loginId ,@Field("token")String token,
                            @Field("content")String content,@Field("id")int id);
    /**
     * 动态详情
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/details")
    Observable<BaseBean> getDynamicInfomation(@Field("loginId")int loginId ,@Field("token")String token,@Field("id")int id);
    /**
     * 收藏动态
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/collection")
    Observable<BaseBean> SaveDongTai(@Field("loginId")int loginId ,@Field("token")String token,@Field("id")int id);
    /**
     * 删除动态评论
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/del-comment")
    Observable<BaseBean> delCommentApi(@Field("loginId")int loginId ,@Field("token")String token,@Field("id")int id);
    /**
     * 删除动态回复
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/del-reply")
    Observable<BaseBean> delDelReply(@Field("loginId")int loginId ,@Field("token")String token,@Field("id")int id);
    /**
     * 取消收藏动态
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/cancel-collection")
    Observable<BaseBean> CancelSaveDongtai(@Field("loginId")int loginId ,@Field("token")String token,@Field("id")int id);
    /**
     * 点赞动态
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/like")
    Observable<BaseBean> findLikeDongTai(@Field("loginId")int loginId ,@Field("token")String token,@Field("type")int type,@Field("id")int id);
    /**
     * 取消点赞动态
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/unlike")
    Observable<BaseBean> getUnLikeDongTai(@Field("loginId")int loginId ,@Field("token")String token,@Field("type")int type,@Field("id")int id);
    /**
     * 删除动态
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/delete")
    Observable<BaseBean> getDeleteDynamic(@Field("loginId")int loginId ,@Field("token")String token,@Field("id")int id);
    /**
     * 置顶动态
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/top")
    Observable<BaseBean> doTopDynamic(@Field("loginId")int loginId ,@Field("token")String token,@Field("id")int id);
    /**
     * 取消置顶动态
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/cancel-top")
    Observable<BaseBean> doQXTopDynamic(@Field("loginId")int loginId ,@Field("token")String token,@Field("id")int id);
    /**
     * 屏蔽动态
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/shield")
    Observable<BaseBean> doPingDongtai(@Field("loginId")int loginId ,@Field("token")String token,@Field("id")int id);
    /**
     * 取消屏蔽
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/cancel-shield")
    Observable<BaseBean> doPingDongtaiSub(@Field("loginId")int loginId, @Field("token")String token, @Field("user_id")int user_id);
    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("v1/user/get-user-info")
    Observable<BaseBean> doGetUserInfo(@Field("loginId")int loginId ,@Field("token")String token);
    /**
     * 关注话题
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/topic-follow")
    Observable<BaseBean> doTopicFollow(@Field("loginId")int loginId ,@Field("token")String token,@Field("id")int id);
    /**
     * 取消关注话题
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/topic-cancel-follow")
    Observable<BaseBean> doQXTopicFollow(@Field("loginId")int loginId ,@Field("token")String token,@Field("id")int id);
    /**
     * 标签推荐
     */
    @FormUrlEncoded
    @POST("v1/user-shop/tag-recommend")
    Observable<BaseBean<List<HTBean>>> getTag(@Field("loginId")int loginId ,@Field("token")String token);
    /**
     * 获取图片token
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/get-image-token")
    Observable<BaseBean<ImageTokenBean>> getTokenBean(@Field("loginId")int loginId ,@Field("token")String token);
    /**
     * 用户回复动态评论
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/reply")
    Observable<BaseBean> getReplyDynamic(@Field("loginId")int loginId ,@Field("token")String token,@Field("content")String content,
                                @Field("id")int id,@Field("reply_id")int reply_id,@Field("reply_uid")int reply_uid);
    /**
     * 创建标签
     */
    @FormUrlEncoded
    @POST("v1/user-shop/create-tag")
    Observable<BaseBean> CreateTag(@Field("loginId")int loginId ,@Field("token")String token,@Field("name")String name);
    /**
     * 每日分享
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/daily-shared")
    Observable<BaseBean> DailySharings(@Field("loginId")int loginId ,@Field("token")String token);
    /**
     * 获取用户风格列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/dress-up")
    Observable<BaseBean<List<ShopDressBean>>> getShopDress(@Field("loginId")int loginId ,@Field("token")String token,
                                                  @Field("category_id")int category_id);
    /**
     * 所有已购买的风格列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/all-dress-up")
    Observable<BaseBean<List<ShopDressBean>>> getAllShopDress(@Field("loginId")int loginId ,@Field("token")String token,
                                                  @Field("category_id")int category_id);
    /**
     * 主页
     */
    @FormUrlEncoded
    @POST("v1/user-shop/index")
    Observable<BaseBean> getShopIndex(@Field("loginId")int loginId ,@Field("token")String token);
    /**
     * 获取商铺排名
     */
    @FormUrlEncoded
    @POST("v1/user-shop/goods-rank")
    Observable<BaseBean<List<GoodRankBean>>> getShopDressRank(@Field("loginId")int loginId ,@Field("token")String token,
                                                     @Field("type")int type);
    /**
     * 用户推荐风格列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/get-recommend")
    Observable<BaseBean<List<DressUpBean>>> getShopRecommend(@Field("loginId")int loginId ,@Field("token")String token);
    /**
     * 获取风格列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/get-dress-up-list")
    Observable<BaseBean<List<DressUpBean>>> getDressListByClassify(@Field("loginId")int loginId ,@Field("token")String token,
                                                               @Field("type")String type,@Field("page")int page,
                                                               @Field("classify")String classify,@Field("no_purchase")int no_purchase,
                                                               @Field("order")int order,@Field("pay_type")String pay_type,
                                                               @Field("is_official")String is_official,@Field("is_limit")String is_limit
    );

    /**
     * 获取风格列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/get-dress-up-list")
    Observable<BaseBean<List<DressUpBean>>> getDressListByCategoty(@Field("loginId")int loginId ,@Field("token")String token,
                                                          @Field("type")String type,@Field("page")int page,
                                                          @Field("category_id")int category_id,@Field("classify")String classify,@Field("no_purchase")int no_purchase,
                                                          @Field("order")int order,@Field("pay_type")String pay_type,
                                                          @Field("is_official")String is_official,@Field("is_limit")String is_limit
    );
    /**
     * 获取风格发布记录
     */
    @FormUrlEncoded
    @POST("v1/user-shop/get-publish-record")
    Observable<BaseBean<List<DressLishiBean>>> getPublishRecrordList(@Field("loginId")int loginId ,@Field("token")String token);
    /**
     * 获取风格详情
     */
    @FormUrlEncoded
    @POST("v1/user-shop/get-dress-up-detail")
    Observable<BaseBean> getDressDetail(@Field("loginId")int loginId ,@Field("token")String token,
                               @Field("id")int id);
    /**
     * 管理列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/my-home")
    Observable<BaseBean> getShopMyHome(@Field("loginId")int loginId ,@Field("token")String token);
    /**
     * 绑定微信
     */
    @FormUrlEncoded
    @POST("v1/user-shop/account-bind-wechat")
    Observable<BaseBean> bindWx(@Field("loginId")int loginId ,@Field("token")String token,
                      @Field("openId")String openId,@Field("nickname")String nickname,
                      @Field("avatar")String avatar);
    /**
     * 绑定支付宝
     */
    @FormUrlEncoded
    @POST("v1/user-shop/account-bind-zhifubao")
    Observable<BaseBean> AccountBindZFB(@Field("loginId")int loginId ,@Field("token")String token,
                               @Field("account")String account);
    /**
     * 绑定银行卡
     */
    @FormUrlEncoded
    @POST("v1/user-shop/account-bind-bank")
    Observable<BaseBean> AccountBindBank(@Field("loginId")int loginId ,@Field("token")String token,
                               @Field("card_number")String card_number);
    /**
     * 绑定信息
     */
    @FormUrlEncoded
    @POST("v1/user-shop/account-bind-list")
    Observable<BaseBean> getAccountBindInfo(@Field("loginId")int loginId ,@Field("token")String token);
    /**
     * 申请付费商铺
     */
    @FormUrlEncoded
    @POST("v1/user-shop/apply-pay-shop")
    Observable<BaseBean> ApplyShopSub(@Field("loginId")int loginId ,@Field("token")String token,
                             @Field("identity_front")String identity_front,@Field("identity_back")String identity_back,
                             @Field("identity_hold")String identity_hold,@Field("id_card")String id_card,
                             @Field("real_name")String real_name);
    /**
     * 获取主页信息
     */
    @FormUrlEncoded
    @POST("v1/user-shop/other-home")
    Observable<BaseBean> getOtherHome(@Field("loginId")int loginId ,@Field("token")String token,
                             @Field("user_id")int user_id);
    /**
     * 获取推荐代理商铺列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/author-recommend")
    Observable<BaseBean<List<ShopUserBean>>> getUserThreeList(@Field("loginId")int loginId ,@Field("token")String token,
                                                    @Field("page")int page);
    /**
     * 获取风格铺收藏列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/collection-list")
    Observable<BaseBean<List<CollectinoShopListBean>>> getCollectionShopList(@Field("loginId")int loginId ,@Field("token")String token,
                                                                    @Field("page")int page);
    /**
     * 精品风格列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/boutique")
    Observable<BaseBean<List<DressUpBean>>> getDressUpList2(@Field("loginId")int loginId ,@Field("token")String token);
    /**
     * 风格铺默认背景
     */
    @FormUrlEncoded
    @POST("v1/user-shop/change-background")
    Observable<BaseBean> setUserBackground(@Field("loginId")int loginId ,@Field("token")String token,
                                @Field("image")String image);
    /**
     * 上传风格
     */
    @FormUrlEncoded
    @POST("v1/user-shop/publish")
    Observable<BaseBean> getShopPublish(@Field("loginId")int loginId ,@Field("token")String token,
                               @Field("category_id")int category_id,@Field("image")String image,
                               @Field("thumb")String thumb,@Field("type")String type);
    /**
     * 上提风格
     */
    @FormUrlEncoded
    @POST("v1/user-shop/upper")
    Observable<BaseBean> shangTiDress(@Field("loginId")int loginId ,@Field("token")String token,
                             @Field("id")int id,@Field("price")int price,
                             @Field("number")int number,@Field("pay_type")int pay_type,
                             @Field("diamond")int diamond);
    /**
     * 下提风格
     */
    @FormUrlEncoded
    @POST("v1/user-shop/lower")
    Observable<BaseBean> xiaTiDress(@Field("loginId")int loginId ,@Field("token")String token,
                           @Field("id")int id);
    /**
     * 钻石购买装扮
     */
    @FormUrlEncoded
    @POST("v1/user-shop/purchase")
    Observable<BaseBean> purchase(@Field("loginId")int loginId ,@Field("token")String token,
                         @Field("ids")String ids,@Field("user_id")int user_id);
    /**
     * 删除铺
     */
    @FormUrlEncoded
    @POST("v1/user-shop/del-goods")
    Observable<BaseBean> deleteShop(@Field("loginId")int loginId ,@Field("token")String token,
                           @Field("id")int id);
    /**
     * 发布搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-create")
    Observable<BaseBean> createSuit(@Field("loginId")int loginId ,@Field("token")String token,
                           @Field("ids")String ids,@Field("thumb")String thumb,
                           @Field("name")String name);
    /**
     * 搭配详情
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-details")
    Observable<BaseBean> clickSuit(@Field("loginId")int loginId ,@Field("token")String token,
                          @Field("id")int id);
    /**
     * 下提搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-lower")
    Observable<BaseBean> suitXiaTi(@Field("loginId")int loginId ,@Field("token")String token,
                          @Field("id")int id);
    /**
     * 上提搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-upper")
    Observable<BaseBean> suitShangTi(@Field("loginId")int loginId ,@Field("token")String token,
                            @Field("id")int id);
    /**
     * 删除搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-delete")
    Observable<BaseBean> deleteSuit(@Field("loginId")int loginId ,@Field("token")String token,
                           @Field("id")int id);
    /**
     * 收藏搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-collection")
    Observable<BaseBean> suitCollecting(@Field("loginId")int loginId ,@Field("token")String token,
                               @Field("id")int id);
    /**
     * 取消收藏搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-un-collection")
    Observable<BaseBean> suitCollectingRemove(@Field("loginId")int loginId ,@Field("token")String token,
                               @Field("id")int id);
    /**
     * 收藏风格铺
     */
    @FormUrlEncoded
    @POST("v1/user-shop/collection")
    Observable<BaseBean> shopCollecting(@Field("loginId")int loginId ,@Field("token")String token,
                               @Field("id")int id);
    /**
     * 取消收藏风格铺
     */
    @FormUrlEncoded
    @POST("v1/user-shop/del-collection")
    Observable<BaseBean> shopCollectingRemove(@Field("loginId")int loginId ,@Field("token")String token,
                               @Field("id")int id);
    /**
     * 搭配列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-list")
    Observable<BaseBean<List<DressUpBean>>> getSuitList(@Field("loginId")int loginId ,@Field("token")String token,
                                               @Field("sort")int sort,@Field("page")int page,
                                               @Field("is_follower")int is_follower);
    /**
     * 赠送装扮
     */
    @FormUrlEncoded
    @POST("v1/user-shop/dress-up-give")
    Observable<BaseBean> zhuanzengDressUp(@Field("loginId")int loginId ,@Field("token")String token,
                                 @Field("user_id")String user_id,@Field("dress_up_id")int dress_up_id);
    /**
     * 代理商铺领取钻石返利
     */
    @FormUrlEncoded
    @POST("v1/user-shop/receive-cumulative-draw")
    Observable<BaseBean> receiveDrawDiamond(@Field("loginId")int loginId ,@Field("token")String token,
                         @Field("type")int type);
    /**
     * 购买搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-purchase")
    Observable<BaseBean> suitPurchase(@Field("loginId")int loginId ,@Field("token")String token,
                             @Field("id")String id, @Field("user_id")int user_id);
    /**
     * 已购买搭配列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-purchase-list")
    Observable<BaseBean<List<DressUpBean>>> getPurchaseList(@Field("loginId")int loginId ,@Field("token")String token);
    /**
     * 搭配顺序
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-purchase-sort")
    Observable<BaseBean> suitPurchaseSort(@Field("loginId")int loginId, @Field("token")String token,
                                 @Field("ids")String ids);
    /**
     * 风格铺搜索
     */
    @FormUrlEncoded
    @POST("v1/user-shop/search")
    Observable<BaseBean> shopSearch(@Field("loginId")int loginId, @Field("token")String token,
                           @Field("word")String word);
    /**
     * 搭配历史
     */
    @FormUrlEncoded
    @POST("v1/user-shop/publish-list")
    Observable<BaseBean> getPublishList(@Field("loginId")int loginId, @Field("token")String token,
                               @Field("type")int type);
    /**
     * 取消发布风格搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/publish-cancel")
    Observable<BaseBean> getPublishCancel(@Field("loginId")int loginId, @Field("token")String token,
                                 @Field("id")int id);
    /**
     * 获取单个风格搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-purchase-details")
    Observable<BaseBean> getSuitPurchaseDetail(@Field("loginId")int loginId, @Field("token")String token,
                                      @Field("id")int id);
    /**
     * 删除已购买搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-purchase-delete")
    Observable<BaseBean> suitPurchaseDelete(@Field("loginId")int loginId, @Field("token")String token,
                                   @Field("ids")String ids);
    /**
     * 风格赠送转增(接受)
     */
    @FormUrlEncoded
    @POST("v1/user-shop/receive-dress-up-records")
    Observable<BaseBean<List<DressLishiBean>>> dressUpRecordReceive(@Field("loginId")int loginId, @Field("token")String token,
                                                           @Field("page")int page);
    /**
     * 风格赠送转增
     */
    @FormUrlEncoded
    @POST("v1/user-shop/give-dress-up-records")
    Observable<BaseBean<List<DressLishiBean>>> dressUpRecordSend(@Field("loginId")int loginId, @Field("token")String token,
                                                        @Field("page")int page);
    /**
     * 获取装扮列表
     */
    @FormUrlEncoded
    @POST("v1/dress-up/wardrobe-search")
    Observable<BaseBean<List<ShopDressBean>>> getDressUpBy(@Field("loginId")int loginId, @Field("token")String token,
                                                        @Field("category_id")int category_id,@Field("id")String id);
    /**
     * 装扮信息
     */
    @FormUrlEncoded
    @POST("v1/dress-up/dress-up-info")
    Observable<BaseBean> addDressUp(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 申请退还押金
     */
    @FormUrlEncoded
    @POST("v1/user-shop/apply-refund-deposit")
    Observable<BaseBean> shopApplyRefundDeposit(@Field("loginId")int loginId, @Field("token")String token
                                       ,@Field("id")int id,@Field("method")String method);
    /**
     * 钻石升级风格铺
     */
    @FormUrlEncoded
    @POST("v1/user-shop/upper")
    Observable<BaseBean> shopUpperSub(@Field("loginId")int loginId, @Field("token")String token
                                       ,@Field("id")int id,@Field("price")int price,
                             @Field("pay_type")int pay_type,@Field("diamond")int diamond);
    /**
     * 风格铺购买押金
     */
    @FormUrlEncoded
    @POST("v1/user-shop/pay-deposit")
    Observable<BaseBean> shopPayDeposit(@Field("loginId")int loginId, @Field("token")String token
                                       ,@Field("method")String method);
    /**
     * 策划入驻信息
     */
    @FormUrlEncoded
    @POST("v1/posts/apply")
    Observable<BaseBean> postsApply(@Field("loginId")int loginId, @Field("token")String token
                               ,@Field("posts_id")int posts_id);
    /**
     * 评论策划
     */
    @FormUrlEncoded
    @POST("v1/posts/comment")
    Observable<BaseBean> postsCommit(@Field("loginId")int loginId, @Field("token")String token
                            ,@Field("content")String content,@Field("posts_id")int posts_id,
                            @Field("image")String image);
    /**
     * 回复策划
     */
    @FormUrlEncoded
    @POST("v1/posts/reply")
    Observable<BaseBean> replyPosts(@Field("loginId")int loginId, @Field("token")String token
                            ,@Field("content")String content,@Field("id")int id,
                           @Field("reply_id")int reply_id,@Field("reply_uid")int reply_uid);
    /**
     * 获取策划赞赏列表
     */
    @FormUrlEncoded
    @POST("v1/posts/players")
    Observable<BaseBean<List<ChaoZanBean>>> getPlayer(@Field("loginId")int loginId, @Field("token")String token
                           ,@Field("page")int page,@Field("size")int size,
                                        @Field("posts_id")int posts_id);
    /**
     * 策划回退
     */
    @FormUrlEncoded
    @POST("v1/posts/withdraw")
    Observable<BaseBean> postWithdraw(@Field("loginId")int loginId, @Field("token")String token
        ,@Field("posts_id")int posts_id);
    /**
     * 删除策划
     */
    @FormUrlEncoded
    @POST("v1/posts/delete")
    Observable<BaseBean> postDelete(@Field("loginId")int loginId, @Field("token")String token
                                   ,@Field("id")int id);
    /**
     * 编辑策划
     */
    @FormUrlEncoded
    @POST("v1/posts/edit")
    Observable<BaseBean> postEdit(@Field("loginId")int loginId, @Field("token")String token
                         ,@Field("id")int id,@Field("content")String content);
    /**
     * 删除策划评论
     */
    @FormUrlEncoded
    @POST("v1/posts/comment-delete")
    Observable<BaseBean> postCommentDelete(@Field("loginId")int loginId, @Field("token")String token
                            ,@Field("id")int id);
    /**
     * 删除策划回复
     */
    @FormUrlEncoded
    @POST("v1/posts/reply-delete")
    Observable<BaseBean> postReplyDelete(@Field("loginId")int loginId, @Field("token")String token
                                  ,@Field("id")int id);
    /**
     * 评论点赞
     */
    @FormUrlEncoded
    @POST("v1/posts/comment-like")
    Observable<BaseBean> postCommentLike(@Field("loginId")int loginId, @Field("token")String token
                                ,@Field("id")int id);
    /**
     * 取消评论点赞
     */
    @FormUrlEncoded
    @POST("v1/posts/comment-cancel-like")
    Observable<BaseBean> postCommentNotLike(@Field("loginId")int loginId, @Field("token")String token
                                ,@Field("id")int id);
    /**
     * 策划首页
     */
    @FormUrlEncoded
    @POST("v1/posts/index")
    Observable<BaseBean> getPostsHome(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 策划已参与列表
     */
    @FormUrlEncoded
    @POST("v1/posts/my-join")
    Observable<BaseBean<List<HuoDongBean.HostListBean>>> getMyPosterJoin(@Field("loginId")int loginId, @Field("token")String token
                                ,@Field("page")int page);
    /**
     * 策划发布列表
     */
    @FormUrlEncoded
    @POST("v1/posts/my-publish")
    Observable<BaseBean<List<HuoDongBean.HostListBean>>> getMyPosterPublish(@Field("loginId")int loginId
            , @Field("token")String token
        ,@Field("page")int page);
    /**
     * 策划入驻列表
     */
    @FormUrlEncoded
    @POST("v1/posts/apply-list")
    Observable<BaseBean<List<ApplyHuoDongBean>>> getApplyMyPoster(@Field("loginId")int loginId
            , @Field("token")String token
            ,@Field("page")int page);
    /**
     * 策划发布
     */
    @FormUrlEncoded
    @POST("v1/posts/publish")
    Observable<BaseBean> postPublish(@Field("loginId")int loginId, @Field("token")String token
                               ,@Field("title")String title,@Field("content")String content,
                            @Field("category_id")int category_id,@Field("start_time")String start_time,
                            @Field("end_time")String end_time,@Field("openness")int openness,
                            @Field("cover")String cover,@Field("images")String images
                            );
    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("v1/user/change-password")
    Observable<BaseBean> doPasswordChange(@Field("loginId")int loginId ,@Field("token")String token,
                                  @Field("old_password")String old_password,
                                  @Field("password")String password,
                                  @Field("re_password")String re_password
    );
    /**
     * 绑定三方账号
     */
    @FormUrlEncoded
    @POST("v1/user/bind-third")
    Observable<BaseBean> doBindAccount(@Field("loginId")int loginId ,@Field("token")String token,
                                  @Field("openId")String openId,
                                  @Field("unionId")String unionId,
                                  @Field("accessToken")String accessToken,
                                  @Field("type")String type
    );
    /**
     * 解绑账号(qq,wx)
     */
    @FormUrlEncoded
    @POST("v1/user/unbind-third")
    Observable<BaseBean> doUnBindAccount(@Field("loginId")int loginId ,@Field("token")String token,
                              @Field("type")String type
    );
    //获取配置域名
    @FormUrlEncoded
    @POST("v1/system/get-config-domain")
    Observable<BaseBean> getConfigs(@Field("loginId")int loginId ,@Field("token")String token);
    /**
     * 绑定手机
     */
    @FormUrlEncoded
    @POST("v1/user/bind-mobile")
    Observable<BaseBean> doBundMobile(@Field("loginId")int loginId,@Field("token")String token,
                             @Field("mobile")String mobile, @Field("code")String code,
                             @Field("scene")String scene,@Field("area_code")int area_code);
    /**
     * 三方绑定
     */
    @FormUrlEncoded
    @POST("v1/user/bind-third")
    Observable<BaseBean> doThirdBindMobile(@Field("loginId")int loginId,@Field("token")String token,
                             @Field("openId")String openId, @Field("accessToken")String accessToken,
                             @Field("type")String type);
    /**
     * 更换绑定手机
     */
    @FormUrlEncoded
    @POST("v1/user/change-bind-mobile")
    Observable<BaseBean> doUserBundChangeMobile(@Field("loginId")int loginId,@Field("token")String token,
                             @Field("mobile")String mobile, @Field("code")String code,
                             @Field("scene")String scene,
                                       @Field("validate_token")String validate_token,
                                       @Field("area_code")int area_code
                                       );
    /**
     * 获取上传图片的token
     */
    @FormUrlEncoded
    @POST("v1/user/get-avatar-token")
    Observable<BaseBean<AvatarTokenBean>> getImageToken(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 策划列表
     */
    @FormUrlEncoded
    @POST("v1/posts/list")
    Observable<BaseBean<List<HuoDongBean.HostListBean>>> getHuoDongbeen(@Field("loginId")int loginId, @Field("token")String token,
                                      @Field("type")String type,@Field("category_id")String category_id,
                                      @Field("page")int page);
    //公告
    @FormUrlEncoded
    @POST("v1/activity/notice-list")
    Observable<BaseBean<List<NotifyListBean>>> getNoticeList(@Field("loginId")int loginId, @Field("token")String token,
                                                    @Field("page")int page);
    /**
     * 活动列表
     */
    @FormUrlEncoded
    @POST("v1/activity/activity-list")
    Observable<BaseBean<List<HuoDongListBean>>> getActiveList(@Field("loginId")int loginId, @Field("token")String token,
                                                    @Field("page")int page);
    /**
     * 公告详情
     */
    @FormUrlEncoded
    @POST("v1/activity/notice-info")
    Observable<BaseBean> getNoticeInfo(@Field("loginId")int loginId, @Field("token")String token,
                              @Field("id")int id);
    /**
     * 使用装饰
     */
    @FormUrlEncoded
    @POST("v1/user/use-ornament")
    Observable<BaseBean> useZhiZhuangJi(@Field("loginId")int loginId, @Field("token")String token,@Field("id")int id);
    /**
     * 铭牌详情
     */
    @FormUrlEncoded
    @POST("v1/user/nameplate-info")
    Observable<BaseBean> getMingPaiInfo(@Field("loginId")int loginId, @Field("token")String token,
                               @Field("id")int id);

    /**
     * 使用勋章
     */
    @FormUrlEncoded
    @POST("v1/user/use-medal")
    Observable<BaseBean> DoDynamicReply(@Field("loginId")int loginId, @Field("token")String token,
                               @Field("id")int id);
    /**
     * 移出黑名单
     */
    @FormUrlEncoded
    @POST("v1/user/remove-black")
    Observable<BaseBean> removeBlackList(@Field("loginId")int loginId, @Field("token")String token,
                         @Field("user_id")int user_id);
    /**
     * 举报风格铺商品
     */
    @FormUrlEncoded
    @POST("v1/user-shop/goods-report")
    Observable<BaseBean> ReportShop(@Field("loginId")int loginId, @Field("token")String token,
                         @Field("id")int id,@Field("content")String content,
                           @Field("type")int type,@Field("images")String images);
    /**
     * 推荐风格
     */
    @FormUrlEncoded
    @POST("v1/dress-up/recommend")
    Observable<BaseBean> tuijianDresup(@Field("loginId")int loginId, @Field("token")String token,
                           @Field("id")int id);
    /**
     * 置顶风格
     */
    @FormUrlEncoded
    @POST("v1/user-shop/set-top")
    Observable<BaseBean> setTopShop(@Field("loginId")int loginId, @Field("token")String token,
                           @Field("id")int id);
    /**
     *  搜索推荐
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/search-recommend")
    Observable<BaseBean> getTestDressStyle(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 置顶搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-top")
    Observable<BaseBean> suitSetTopSub(@Field("loginId")int loginId, @Field("token")String token,
                              @Field("id")int id);
    /**
     * 取消置顶风格铺
     */
    @FormUrlEncoded
    @POST("v1/user-shop/cancel-top")
    Observable<BaseBean> shopCancelTopSub(@Field("loginId")int loginId, @Field("token")String token,
                              @Field("id")int id);
    /**
     * 取消置顶搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-cancel-top")
    Observable<BaseBean> suitCancelTopSub(@Field("loginId")int loginId, @Field("token")String token,
                              @Field("id")int id);
    /**
     * 实物商品列表
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/physical-goods")
    Observable<BaseBean<List<JifenGoodBean>>> getJFRecords(@Field("loginId")int loginId, @Field("token")String token,
                                                    @Field("page")int page);
    /**
     * 我的道具
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/my-props")
    Observable<BaseBean<List<propsBean>>> getMyProps(@Field("loginId")int loginId, @Field("token")String token
            ,@Field("page")int page);
    /**
     * 积分记录
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/integral-records")
    Observable<BaseBean<List<JifenListBean>>> getIntegralRecords(@Field("loginId")int loginId, @Field("token")String token
            ,@Field("page")int page);
    /**
     * 钻石记录
     */
    @FormUrlEncoded
    @POST("v1/user/diamonds-records")
    Observable<BaseBean<List<JifenListBean>>> getDiamondsRecords(@Field("loginId")int loginId, @Field("token")String token
            ,@Field("page")int page);
    /**
     * 余额记录
     */
    @FormUrlEncoded
    @POST("v1/user/meng-surplus-records")
    Observable<BaseBean<List<JifenListBean>>> getMengSurplusRecords(@Field("loginId")int loginId, @Field("token")String token
            ,@Field("page")int page);
    /**
     * 使用道具
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/use-props")
    Observable<BaseBean> usePropsSub(@Field("loginId")int loginId, @Field("token")String token,@Field("id")int id,@Field("number")int number);
    /**
     * 提现记录
     */
    @FormUrlEncoded
    @POST("v1/user/cash-records")
    Observable<BaseBean<List<JifenListBean>>> getCashRecordsA(@Field("loginId")int loginId, @Field("token")String token
            ,@Field("page")int page);
    /**
     * 获取签到列表
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/sign-in-list")
    Observable<BaseBean<List<SignInBean>>> getSignInList(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 积分兑换道具
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/purchase-props")
    Observable<BaseBean> purchaseProps(@Field("loginId")int loginId, @Field("token")String token,
                              @Field("id")int id,@Field("number")int number);
    /**
     * 购买积分
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/purchase-integral")
    Observable<BaseBean> purchaseIntegral(@Field("loginId")int loginId, @Field("token")String token,
                              @Field("pay_method")String id,@Field("amount")int number);
    /**
     * 积分购买物品
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/purchase-goods")
    Observable<BaseBean> purchaseGoods(@Field("loginId")int loginId, @Field("token")String token,
                              @Field("goods_id")int id,@Field("pay_method")String number);
    /**
     * 成就列表
     */
    @FormUrlEncoded
    @POST("v1/user/achievement")
    Observable<BaseBean<List<ChengJiuBean>>> getAchivementList(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 成就提醒
     */
    @FormUrlEncoded
    @POST("v1/user/achievement-remind")
    Observable<BaseBean> setMianTiXing(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 商铺回复
     */
    @FormUrlEncoded
    @POST("v1/user-shop/reply")
    Observable<BaseBean> ReplyShop(@Field("loginId")int loginId, @Field("token")String token,
                          @Field("id") int id,@Field("content")String content);
    /**
     * 充值钻石
     */
    @FormUrlEncoded
    @POST("v1/user/recharge-diamonds")
    Observable<BaseBean> getTokenAndInfo(@Field("loginId")int loginId, @Field("token")String token,
                           @Field("method")String method,@Field("type")int type);
    /**
     * 获取vip信息
     */
    @FormUrlEncoded
    @POST("v1/user/get-vip-info")
    Observable<BaseBean> getVipInfo(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 微信购买vip
     */
    @FormUrlEncoded
    @POST("v1/user/wx-buy-vip")
    Observable<BaseBean> buyVip(@Field("loginId")int loginId, @Field("token")String token,
                                @Field("type")String number
                       );
    /**
     * QQ购买vip
     */
    @FormUrlEncoded
    @POST("v1/user/qq-buy-vip")
    Observable<BaseBean> buyVip3(@Field("loginId")int loginId, @Field("token")String token,
                       @Field("type")String number
    );
    /**
     * 领取vip礼包
     */
    @FormUrlEncoded
    @POST("v1/user/receive-vip-gift")
    Observable<BaseBean> receiveVipGift(@Field("loginId")int loginId, @Field("token")String token,
                         @Field("id")int id
    );
    /**
     * 装扮礼物列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/dress-up-gift-list")
    Observable<BaseBean> getShopZengsongList(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 接收商品
     */
    @FormUrlEncoded
    @POST("v1/user-shop/dress-up-gift-receive")
    Observable<BaseBean> receiveShop(@Field("loginId")int loginId, @Field("token")String token,
                            @Field("id")int id );
    /**
     * 拒绝搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-refuse")
    Observable<BaseBean> setQuxiaoPiPei(@Field("loginId")int loginId, @Field("token")String token,
                            @Field("id")int id );
    /**
     * 赠送搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-give")
    Observable<BaseBean> setZengsong(@Field("loginId")int loginId, @Field("token")String token,
                            @Field("user_id")String user_id,
                            @Field("suit_id")int suit_id );
    /**
     * 设置商铺标签
     */
    @FormUrlEncoded
    @POST("v1/user-shop/set-label")
    Observable<BaseBean> ShoplabelList(@Field("loginId")int loginId, @Field("token")String token,@Field("ids")String id);
    /**
     * 设置标签
     */
    @FormUrlEncoded
    @POST("v1/user/set-label")
    Observable<BaseBean> setLabelList(@Field("loginId")int loginId, @Field("token")String token,@Field("ids")String id);
    /**
     *
     * 使用礼包
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/gift-pack-use")
    Observable<BaseBean> NowUseLibo(@Field("loginId")int loginId, @Field("token")String token
                            ,@Field("card_number")String card_number);


    /**
     * 评论商铺
     */
    @FormUrlEncoded
    @POST("v1/user-shop/comment")
    Observable<BaseBean> ShopCommentSub(@Field("loginId")int loginId, @Field("token")String token,
                               @Field("id")int id,@Field("content")String content);
    /**
     * 移除装扮礼物
     */
    @FormUrlEncoded
    @POST("v1/user-shop/dress-up-gift-remove")
    Observable<BaseBean> DressupFenpeiSub(@Field("loginId")int loginId, @Field("token")String token,
                                 @Field("id")int id );
    /**
     * 按标签获取商铺
     */
    @FormUrlEncoded
    @POST("v1/user-shop/shop-tag")
    Observable<BaseBean<List<ShopUserBean>>> getShopTagUser(@Field("loginId")int loginId, @Field("token")String token,
                                                   @Field("tag_id")int id, @Field("page")int page
    );
    /**
     * 设置标签
     */
    @FormUrlEncoded
    @POST("v1/user-shop/set-tag")
    Observable<BaseBean> setTagList(@Field("loginId")int loginId, @Field("token")String token,
                           @Field("tag_id")String tag_id
    );
    //我的铭牌相关
    /**
     * 我的资产信息
     */
    @FormUrlEncoded
    @POST("v1/user-shop/my-asset")
    Observable<BaseBean> getZhiZhuangJi(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 头像装饰
     */
    @FormUrlEncoded
    @POST("v1/user/avatar-decorate")
    Observable<BaseBean> getAvatarDates(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 我的铭牌列表
     */
    @FormUrlEncoded
    @POST("v1/user/my-nameplate")
    Observable<BaseBean<List<MyMingPaiListBean>>> getMingPaiList(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 创建话题
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/topic-create")
    Observable<BaseBean> createLabel(@Field("loginId")int loginId, @Field("token")String token,
                                 @Field("name")String name);
    /**
     * 搜索标签
     */
    @FormUrlEncoded
    @POST("v1/user-shop/search-tag")
    Observable<BaseBean<List<HTBean>>> searchTag(@Field("loginId")int loginId, @Field("token")String token,
                            @Field("name")String name);
    /**
     * 搜索粉丝
     */
    @FormUrlEncoded
    @POST("v1/user/fans-search")
    Observable<BaseBean<List<GuanZhuBean>>> getSearchFollow(@Field("loginId")int loginId, @Field("token")String token,
                                                   @Field("type")String type,@Field("nickname")String nickname);
    /**
     * 我的照片墙
     */
    @FormUrlEncoded
    @POST("v1/photo-wall/my-list")
    Observable<BaseBean<ArrayList<PhotoWallBean>>> getPhotoWall(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 他人铭牌
     */
    @FormUrlEncoded
    @POST("v1/user/other-nameplate")
    Observable<BaseBean<List<MyMingPaiListBean>>> getOtherNameplate(@Field("loginId")int loginId, @Field("token")String token,
                                                           @Field("user_id")int user_id);
    /**
     * 搜索话题
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/topic-search")
    Observable<BaseBean<List<HTBean>>> searchUser(@Field("loginId")int loginId, @Field("token")String token,
                                 @Field("name")String name);
    /**
     *
     * 搜索动态
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/search")
    Observable<BaseBean> getSearch(@Field("loginId")int loginId, @Field("token")String token,@Field("word")String word,
                          @Field("page")int page);
    /**
     *  搜索策划
     */
    @FormUrlEncoded
    @POST("v1/posts/search")
    Observable<BaseBean<ArrayList<HuoDongBean.HostListBean>>> getPostsSearch(@Field("loginId")int loginId, @Field("token")String token,
                                                                    @Field("word")String word,@Field("page")int page);
    /**
     * 推荐话题
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/topic-recommend")
    Observable<BaseBean<List<HTBean>>> getDongtaiSearch(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 隐藏广告
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/hide-ad")
    Observable<BaseBean> doHideAd(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 清除装饰
     */
    @FormUrlEncoded
    @POST("v1/user/clear-ornament")
    Observable<BaseBean> deleteShopData(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 推荐策划
     */
    @FormUrlEncoded
    @POST("v1/posts/recommend")
    Observable<BaseBean<List<HuoDongBean.HostListBean>>> getRecommendList(@Field("loginId")int loginId, @Field("token")String token);
    //我的照片
    /**
     * 照片墙照片列表
     */
    @FormUrlEncoded
    @POST("v1/photo-wall/list-photo")
    Observable<BaseBean<ArrayList<MyPhotosBean>>> getPhotoWallBean(@Field("loginId") int loginId, @Field("token") String token,
                                                          @Field("id") int id

    );
    /**
     * 创建照片墙
     */
    @FormUrlEncoded
    @POST("v1/photo-wall/create")
    Observable<BaseBean> createMyWall(@Field("loginId") int loginId, @Field("token") String token,
                             @Field("name") String name,
                             @Field("visibility") int visibility,
                             @Field("desc") String desc,
                             @Field("is_spell") int is_spell
    );
    /**
     * 添加照片
     */
    @FormUrlEncoded
    @POST("v1/photo-wall/add-photo")
    Observable<BaseBean> addPhoto(@Field("loginId") int loginId, @Field("token") String token,
                         @Field("wall_id") int wall_id,
                         @Field("image") String image,
                         @Field("name") String name
    );
    /**
     * 删除照片
     */
    @FormUrlEncoded
    @POST("v1/photo-wall/delete-photo")
    Observable<BaseBean> deletePhoto(@Field("loginId") int loginId, @Field("token") String token,
                            @Field("id") String id
    );
    /**
     * 编辑照片墙
     */
    @FormUrlEncoded
    @POST("v1/photo-wall/edit")
    Observable<BaseBean> editPhotoWall(@Field("loginId") int loginId, @Field("token") String token,
                              @Field("id") int id,
                              @Field("name") String name,
                              @Field("visibility") int visibility,
                              @Field("is_spell") int is_spell
    );
    /**
     * 获取他人照片墙
     */
    @FormUrlEncoded
    @POST("v1/photo-wall/others-list")
    Observable<BaseBean<ArrayList<PhotoWallBean>>> getPhotoWallAndPhotos(@Field("loginId") int loginId, @Field("token") String token,
                                                                @Field("user_id") int user_id
    );
    /**
     * 删除照片墙
     */
    @FormUrlEncoded
    @POST("v1/photo-wall/delete")
    Observable<BaseBean> deletePhotoWall(@Field("loginId") int loginId, @Field("token") String token,
                                @Field("id") String id
    );
    /**
     * 按昵称获取个人主页
     */
    @FormUrlEncoded
    @POST("v1/user/get-user-home")
    Observable<BaseBean> getUserHomeBean(@Field("loginId") int loginId, @Field("token") String token,
                                @Field("nickname") String  nickname
    );
    /**
     * 检查禁言
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/check-forbidden")
    Observable<BaseBean<JinYanBean>> getCheckForbidden(@Field("loginId") int loginId, @Field("token") String token
    );
    /**
     * 签到
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/sign-in")
    Observable<BaseBean> getSignIn(@Field("loginId") int loginId, @Field("token") String token
    );
    /**
     * 礼包详情
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/gift-pack-info")
    Observable<BaseBean<List<LiBaoXiangQingBean>>> getLiBaoXiangQing(@Field("loginId")int loginId, @Field("token") String token,
                                              @Field("card_number") String  card_number
    );
    /**
     * 收藏的搭配列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-collection-list")
    Observable<BaseBean<List<DressUpBean>>> getDressUpShopList(@Field("loginId")int loginId, @Field("token") String token,
                                                       @Field("page") int page
    );
    /**
     * 完成答题
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/complete-answers")
    Observable<BaseBean> doCompleteAnwser(@Field("loginId")int loginId, @Field("token") String token
                                     );
    /**
     * 名片列表
     */
    @FormUrlEncoded
    @POST("v1/user-design/card-list")
    Observable<BaseBean<List<MingPianListBean>>> getUserDesignMing(@Field("loginId") int loginId, @Field("token") String token
    );
    /**
     * 用户设计列表
     */
    @FormUrlEncoded
    @POST("v1/user-design/list")
    Observable<BaseBean<List<UserDesignBean>>> VERTEXDesignList(@Field("loginId")int loginId,
                                                      @Field("token") String token
    );
    //用户设计
    /**
     * 保存设计
     */
    @FormUrlEncoded
    @POST("v1/user-design/save")
    Observable<BaseBean> VERTEXSave(@Field("loginId")int loginId, @Field("token") String token,
                           @Field("source") String source, @Field("image") String image
    );
    /**
     * 删除设计
     */
    @FormUrlEncoded
    @POST("v1/user-design/delete")
    Observable<BaseBean> VERTEXDeleteUserDesign(@Field("loginId")int loginId, @Field("token") String token
                           ,@Field("id") int id, @Field("is_all") int is_all
    );
    /**
     * 推荐动态列表
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/recommend")
    Observable<BaseBean> getRecommendId(@Field("loginId") int loginId, @Field("token") String token,
                               @Field("page") int page
    );
    /**
     * 设计广场
     */
    @FormUrlEncoded
    @POST("v1/user-design/show-plaza")
    Observable<BaseBean<List<PlazaBean>>> getShowPlaza(@Field("loginId") int loginId, @Field("token") String token
    );
    /**
     * 获取收货地址
     */
    @FormUrlEncoded
    @POST("v1/user/get-receiving-address")
    Observable<BaseBean> getReceivingAddress(@Field("loginId") int loginId, @Field("token") String token);
    /**
     * 衣柜搭配搜索
     */
    @FormUrlEncoded
    @POST("v1/user-shop/wardrobe-suit-search")
    Observable<BaseBean<List<DressUpBean>>> searchWardrobeSuit(@Field("loginId") int loginId, @Field("token") String token,
                                                      @Field("id") String id);
    /**
     * 策划详情
     */
    @FormUrlEncoded
    @POST("v1/posts/details")
    Observable<BaseBean> getPostsDetails(@Field("loginId") int loginId, @Field("token") String token,
                                @Field("id") int id);
    /**
     * 策划评论详情
     */
    @FormUrlEncoded
    @POST("v1/posts/comment-details")
    Observable<BaseBean> getPostsCommentDetails(@Field("loginId") int loginId, @Field("token") String token,
                                       @Field("id") int id);
    /**
     * 消息通知列表
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/message-notify")
    Observable<BaseBean<List<MessageNotifyBean>>> getMessageNotify(@Field("loginId") int loginId, @Field("token") String token,
                                                          @Field("type") int type, @Field("page") int page);
    /**
     * 通用举报
     */
    @FormUrlEncoded
    @POST("v1/user/common-report")
    Observable<BaseBean> commonReport(@Field("loginId") int loginId, @Field("token") String token,
                             @Field("id") int id, @Field("content") String content, @Field("type") int type,
                             @Field("from") int from, @Field("images") String images);
    /**
     * 举报会员(带id)
     */
    @FormUrlEncoded
    @POST("v1/user/report")
    Observable<BaseBean> reportUserWithId(@Field("loginId") int loginId, @Field("token") String token,
                                 @Field("type") int type, @Field("content") String content,
                                 @Field("user_id") int user_id, @Field("images") String images,
                                 @Field("id") int id);
    /**
     * 保存主设计
     */
    @FormUrlEncoded
    @POST("v1/user-design/master")
    Observable<BaseBean> saveDesignMaster(@Field("loginId") int loginId, @Field("token") String token,
                                 @Field("id") int id, @Field("source") String source,
                                 @Field("image") String image);
    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("v1/user/cash-withdraw")
    Observable<BaseBean> cashWithdraw(@Field("loginId") int loginId, @Field("token") String token,
                             @Field("id") int id, @Field("method") String method,
                             @Field("number") String number, @Field("amount") String amount,
                             @Field("code") String code);
    /**
     * 确认物流信息
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/confirm-logistics")
    Observable<BaseBean> confirmLogistics(@Field("loginId") int loginId, @Field("token") String token,
                                 @Field("order_no") String order_no, @Field("name") String name,
                                 @Field("mobile") String mobile, @Field("address") String address);
    /**
     * 每周热门
     */
    @FormUrlEncoded
    @POST("v1/user-shop/week-hots")
    Observable<BaseBean<List<DressUpBean>>> getWeekHots(@Field("loginId") int loginId, @Field("token") String token,
                                               @Field("page") int page);
    /**
     * 删除名片
     */
    @FormUrlEncoded
    @POST("v1/user-design/del-card")
    Observable<BaseBean> deleteCard(@Field("loginId") int loginId, @Field("token") String token,
                           @Field("id") int id);
    /**
     * 拉黑
     */
    @FormUrlEncoded
    @POST("v1/user/pull-black")
    Observable<BaseBean> pullBlack(@Field("loginId") int loginId, @Field("token") String token,
                          @Field("user_id") int user_id);
    /**
     * 设置主名片
     */
    @FormUrlEncoded
    @POST("v1/user-design/set-master-card")
    Observable<BaseBean> setMasterCard(@Field("loginId") int loginId, @Field("token") String token,
                              @Field("id") int id);
    /**
     * 删除装扮
     */
    @FormUrlEncoded
    @POST("v1/user-shop/del-dress-up")
    Observable<BaseBean> deleteDressUp(@Field("loginId") int loginId, @Field("token") String token,
                              @Field("id") int id);
    /**
     * 接收搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-receive")
    Observable<BaseBean> receiveSuit(@Field("loginId") int loginId, @Field("token") String token,
                            @Field("id") int id);
    /**
     * 修改群头像
     */
    @FormUrlEncoded
    @POST("v1/user-group/update")
    Observable<BaseBean> updateGroupAvatar(@Field("loginId") int loginId, @Field("token") String token,
                                  @Field("group_id") String group_id, @Field("avatar") String avatar);
    /**
     * 黑名单列表
     */
    @FormUrlEncoded
    @POST("v1/user/blacklist")
    Observable<BaseBean<List<BlackManBean>>> getBlackList(@Field("loginId") int loginId, @Field("token") String token,
                                                 @Field("page") int page, @Field("size") int size);
    /**
     * 策划评论列表
     */
    @FormUrlEncoded
    @POST("v1/posts/comment-list")
    Observable<BaseBean<List<DongTaiXQBean.CommentBean>>> getPostsCommentList(@Field("loginId") int loginId, @Field("token") String token,
                                                                     @Field("id") int id, @Field("page") int page,
                                                                     @Field("order") int order);
    /**
     * 举报策划
     */
    @FormUrlEncoded
    @POST("v1/posts/report")
    Observable<BaseBean> reportPosts(@Field("loginId") int loginId, @Field("token") String token,
                            @Field("type") int type, @Field("content") String content, @Field("id") int id,
                            @Field("images") String images);
    /**
     * 文字反馈
     */
    @FormUrlEncoded
    @POST("v1/system/feedback")
    Observable<BaseBean> sendFeedback(@Field("loginId") int loginId, @Field("token") String token,
                             @Field("content") String content);
    /**
     * 修改群简介
     */
    @FormUrlEncoded
    @POST("v1/user-group/update")
    Observable<BaseBean> updateGroupDescription(@Field("loginId") int loginId, @Field("token") String token,
                                       @Field("group_id") String group_id, @Field("description") String description);
    /**
     * 设置收货地址
     */
    @FormUrlEncoded
    @POST("v1/user/set-receiving-address")
    Observable<BaseBean> setReceivingAddress(@Field("loginId") int loginId, @Field("token") String token,
                                    @Field("name") String name, @Field("mobile") String mobile,
                                    @Field("address") String address);
    /**
     * 点赞记录
     */
    @FormUrlEncoded
    @POST("v1/user/like-records")
    Observable<BaseBean<List<ChaoZanBean>>> getLikeRecords(@Field("loginId") int loginId, @Field("token") String token,
                                                  @Field("page") int page, @Field("size") int size);
    /**
     * 投票
     */
    @FormUrlEncoded
    @POST("v1/activity/vote-select")
    Observable<BaseBean> voteSelect(@Field("loginId") int loginId, @Field("token") String token,
                           @Field("id") int id, @Field("option_ids") String option_ids);
    /**
     * 举报动态评论
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/report-comment")
    Observable<BaseBean> reportComment(@Field("loginId") int loginId, @Field("token") String token,
                              @Field("type") int type, @Field("content") String content, @Field("id") int id,
                              @Field("images") String images);
    /**
     * 支付宝购买vip
     */
    @FormUrlEncoded
    @POST("v1/user/ali-buy-vip")
    Observable<BaseBean> buyVipByAli(@Field("loginId") int loginId, @Field("token") String token,
                            @Field("type") String type);
    /**
     * 举报策划评论
     */
    @FormUrlEncoded
    @POST("v1/posts/comment-report")
    Observable<BaseBean> reportPostsComment(@Field("loginId") int loginId, @Field("token") String token,
                                   @Field("type") int type, @Field("content") String content, @Field("id") int id,
                                   @Field("images") String images);
    /**
     * 获取他人动态列表
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/personal")
    Observable<BaseBean<List<Dongtai>>> getUserDynamicList(@Field("loginId") int loginId, @Field("token") String token,
                                                  @Field("user_id") int user_id, @Field("page") int page);
    /**
     * 解散群
     */
    @FormUrlEncoded
    @POST("v1/user-group/delete")
    Observable<BaseBean> deleteGroup(@Field("loginId") int loginId, @Field("token") String token,
                            @Field("group_id") String group_id);
    /**
     * 特别关心列表
     */
    @FormUrlEncoded
    @POST("v1/user/care-list")
    Observable<BaseBean<List<GuanZhuBean>>> getCareList(@Field("loginId") int loginId, @Field("token") String token);
    /**
     * 修改设计简介
     */
    @FormUrlEncoded
    @POST("v1/user-design/change-design-intro")
    Observable<BaseBean> changeDesignIntro(@Field("loginId") int loginId, @Field("token") String token,
                                  @Field("intro") String intro);
    /**
     * 添加名片
     */
    @FormUrlEncoded
    @POST("v1/user-design/add-card")
    Observable<BaseBean> addCard(@Field("loginId") int loginId, @Field("token") String token,
                        @Field("image") String image, @Field("template_id") int template_id);
    /**
     * 批量关注
     */
    @FormUrlEncoded
    @POST("v1/user/follow")
    Observable<BaseBean> followUsers(@Field("loginId") int loginId, @Field("token") String token,
                            @Field("follow_id") String follow_id);
    /**
     * 商铺评论列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/comment-list")
    Observable<BaseBean<List<DongTaiXQBean.CommentBean>>> getShopCommentList(@Field("loginId") int loginId, @Field("token") String token,
                                                                    @Field("id") int id, @Field("page") int page);
    /**
     * 关注列表
     */
    @FormUrlEncoded
    @POST("v1/user/follower")
    Observable<BaseBean<List<GuanZhuBean>>> getFollowerList(@Field("loginId") int loginId, @Field("token") String token,
                                                   @Field("page") int page);
    /**
     * 特别关心通知
     */
    @FormUrlEncoded
    @POST("v1/user/care-notice")
    Observable<BaseBean<List<CareNotifyBean>>> getCareNotice(@Field("loginId") int loginId, @Field("token") String token,
                                                    @Field("page") int page);
    /**
     * 粉丝列表
     */
    @FormUrlEncoded
    @POST("v1/user/fans")
    Observable<BaseBean<List<FansBean>>> getFansList(@Field("loginId") int loginId, @Field("token") String token,
                                            @Field("page") int page);
    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("v1/user/follow")
    Observable<BaseBean> followUser(@Field("loginId") int loginId, @Field("token") String token,
                           @Field("follow_id") int follow_id);
    /**
     * 商铺评论开关
     */
    @FormUrlEncoded
    @POST("v1/user-shop/comment-open")
    Observable<BaseBean> setCommentOpen(@Field("loginId") int loginId, @Field("token") String token,
                               @Field("type") int type);
    /**
     * 删除商铺评论
     */
    @FormUrlEncoded
    @POST("v1/user-shop/comment-delete")
    Observable<BaseBean> deleteShopComment(@Field("loginId") int loginId, @Field("token") String token,
                                  @Field("id") int id);
    /**
     * 特别关心
     */
    @FormUrlEncoded
    @POST("v1/user/care")
    Observable<BaseBean> careUser(@Field("loginId") int loginId, @Field("token") String token,
                         @Field("follow_id") int follow_id);
    /**
     * 取消特别关心
     */
    @FormUrlEncoded
    @POST("v1/user/cancel-care")
    Observable<BaseBean> cancelCare(@Field("loginId") int loginId, @Field("token") String token,
                           @Field("follow_id") int follow_id);
    /**
     * 使用改名卡
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/use-rename-card")
    Observable<BaseBean> useRenameCard(@Field("loginId") int loginId, @Field("token") String token,
                              @Field("nickname") String nickname);
    /**
     * 取消关注
     */
    @FormUrlEncoded
    @POST("v1/user/unfollow")
    Observable<BaseBean> unfollowUser(@Field("loginId") int loginId, @Field("token") String token,
                             @Field("follow_id") int follow_id);
    /**
     * 商铺提醒
     */
    @FormUrlEncoded
    @POST("v1/user-shop/remind")
    Observable<BaseBean> setShopRemind(@Field("loginId") int loginId, @Field("token") String token,
                              @Field("type") String type);
    /**
     * 移除粉丝
     */
    @FormUrlEncoded
    @POST("v1/user/remove-fans")
    Observable<BaseBean> removeFans(@Field("loginId") int loginId, @Field("token") String token,
                           @Field("user_id") int user_id);
    /**
     * 积分等级
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/integral-level")
    Observable<BaseBean> getIntegralLevel(@Field("loginId") int loginId, @Field("token") String token);
    /**
     * 批量删除装扮
     */
    @FormUrlEncoded
    @POST("v1/user-shop/multiple-del-dress-up")
    Observable<BaseBean> deleteDressUps(@Field("loginId") int loginId, @Field("token") String token,
                               @Field("ids") String ids);
    /**
     * 关注的动态列表
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/follow-list")
    Observable<BaseBean> getFollowDynamicList(@Field("loginId") int loginId, @Field("token") String token,
                                     @Field("page") int page);
    /**
     * 装扮排序
     */
    @FormUrlEncoded
    @POST("v1/dress-up/sort")
    Observable<BaseBean> sortDressUp(@Field("loginId") int loginId, @Field("token") String token,
                            @Field("ids") String ids);
}
