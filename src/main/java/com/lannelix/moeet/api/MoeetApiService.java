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

import io.reactivex.g;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MoeetApiService {
    //启动屏
    /**
     * 系统初始化
     */
    @FormUrlEncoded
    @POST("v1/system/init")
    g<BaseBean> getSystemInit(@Field("loginId") int loginId, @Field("token") String token);

    //注册登录
    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("v1/user/login")
    g<BaseBean> getUserLogin(@Field("mobile") String mobile,
                             @Field("password") String password,
                             @Field("area_code") int area_code);
    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("v1/user/code-login")
    g<BaseBean> getCodeLogin(@Field("mobile") String mobile,
                             @Field("code") String code,
                             @Field("area_code") int area_code);
    /**
     * 第三方信息登录
     */
    @FormUrlEncoded
    @POST("v1/user/third-login")
    g<BaseBean> getThirdLogin(@Field("openId") String openId,
                              @Field("unionId") String unionId,
                              @Field("accessToken") String accessToken,
                              @Field("type") String type);
    /**
     * 获取短信验证码
     */
    @FormUrlEncoded
    @POST("v1/user/send-code")
    g<BaseBean> getMessageCode(@Field("mobile") String mobile,
                               @Field("scene") String scene,
                               @Field("area_code") int area_code);
    /**
     * 检测验证码是否有效
     */
    @FormUrlEncoded
    @POST("v1/user/check-code")
    g<BaseBean> checkCode(@Field("mobile") String mobile,
                          @Field("scene") String scene,
                          @Field("code") String code,
                          @Field("area_code") int area_code);
    /**
     * 验证手机号是否注册
     */
    @FormUrlEncoded
    @POST("v1/user/is-register")
    g<BaseBean> getIsRegiest(@Field("mobile") String mobile,
                             @Field("area_code") int area_code);
    /**
     * 获取APP当前版本信息
     */
    @FormUrlEncoded
    @POST("v1/system/get-latest-version")
    g<BaseBean> getVersionInfo(@Field("pk") String packagename,
                               @Field("platform") String android);
    /**
     * 用户注册
     */
    @FormUrlEncoded
    @POST("v1/user/register")
    g<BaseBean> getUserRegister(@Field("channel") String channel,
                                @Field("mobile") String mobile,
                                @Field("password") String password,
                                @Field("validate_token") String validate_token,
                                @Field("area_code") int area_code);
    /**
     * 第三方注册
     */
    @FormUrlEncoded
    @POST("v1/user/third-register")
    g<BaseBean> getThirdRegister(@Field("channel") String channel,
                                 @Field("openId") String openId,
                                 @Field("unionId") String unionId,
                                 @Field("accessToken") String accessToken,
                                 @Field("type") String type);
    /**
     * 绑定第三方手机
     */
    @FormUrlEncoded
    @POST("v1/user/third-bind")
    g<BaseBean> bindThird(@Field("openId") String openId,
                          @Field("unionId") String unionId,
                          @Field("accessToken") String accessToken,
                          @Field("type") String type,
                          @Field("mobile") String mobile,
                          @Field("code") int code,
                          @Field("scene") String scene,
                          @Field("area_code") int area_code);
    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("v1/user/reset-password")
    g<BaseBean> resetPassword(@Field("mobile") String mobile,
                              @Field("password") String password,
                              @Field("validate_token") String validate_token,
                              @Field("area_code") int area_code);
    /**
     * 完成信息
     */
    @FormUrlEncoded
    @POST("v1/user/set-user-info")
    g<BaseBean> setUserInfo(@Field("loginId") int loginId,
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
    g<BaseBean> getMyUserHome(@Field("loginId") int loginId,
                              @Field("token") String token,
                              @Field("id") int id);
    /**
     * 更新头像
     */
    @FormUrlEncoded
    @POST("v1/user/modify-user-info")
    g<BaseBean> updateAvatar(@Field("loginId") int loginId,
                             @Field("token") String token,
                             @Field("avatar") String avatar);
    /**
     * 批量获取会员信息
     */
    @FormUrlEncoded
    @POST("v1/user/get-multiple-user")
    g<BaseBean<List<BlackManBean>>> GetMultipleUser(@Field("loginId")int loginId,@Field("token")String token,
                                                    @Field("ids")String ids);
    /**
     * 举报会员
     */
    @FormUrlEncoded
    @POST("v1/user/report")
    g<BaseBean> UserReport(@Field("loginId")int loginId,@Field("token")String token,
                           @Field("type")int type, @Field("content")String content,
                           @Field("user_id")int user_id, @Field("images")String images);
    /**
     * 点赞会员
     */
    @FormUrlEncoded
    @POST("v1/user/like")
    g<BaseBean> UserIsLike(@Field("loginId")int loginId,@Field("token")String token,
                           @Field("user_id")int user_id);
    /**
     * 投稿
     */
    @FormUrlEncoded
    @POST("v1/user/contribute")
    g<BaseBean> UserApply(@Field("loginId")int loginId,@Field("token")String token,
                          @Field("content")String content, @Field("images")String images);
    /**
     * 邀请列表
     */
    @FormUrlEncoded
    @POST("v1/user/invitation-list")
    g<BaseBean> getInviteationList(@Field("loginId")int loginId,@Field("token")String token);
    /**
     * 领取邀请奖励
     */
    @FormUrlEncoded
    @POST("v1/user/receive-invitation-award")
    g<BaseBean> getInviteationAward(@Field("loginId")int loginId,@Field("token")String token,
                                    @Field("id")int id);
    /**
     * 领取成就
     */
    @FormUrlEncoded
    @POST("v1/user/achievement-receive")
    g<BaseBean> getChengJiuListSub(@Field("loginId")int loginId,@Field("token")String token,
                                       @Field("id")int id);
    /**
     * 获取推荐的会员
     */
    @FormUrlEncoded
    @POST("v1/user/get-recommend-user")
    g<BaseBean<ArrayList<TuiJianHsBean>>> getUserRecommendUser(@Field("loginId")int loginId,
                                                               @Field("token")String token,
                                                               @Field("count")int count);
    /**
     * 获取个人资料信息
     */
    @FormUrlEncoded
    @POST("v1/user/personal-info")
    g<BaseBean> getPersonalInfo(@Field("loginId")int loginId,@Field("token")String token,
                                @Field("user_id")int user_id);
    /**
     * 修改个人资料信息
     */
    @FormUrlEncoded
    @POST("v1/user/modify-user-info")
    g<BaseBean> modifyPersonalInfo(@Field("loginId")int loginId,@Field("token")String token,
                                   @Field("nick_name") String nick_name,
                                   @Field("gender") int gender,
                                   @Field("birthday") String birthday,
                                   @Field("email") String email
                                   );
    //反馈
    @FormUrlEncoded
    @POST("v1/system/feedback")
    g<BaseBean> feedback(@Field("loginId")int loginId ,@Field("token")String token,
                         @Field("content")String content,@Field("image")String image);
    //公会
    //创建公会
    @FormUrlEncoded
    @POST("v1/user-group/create")
    g<BaseBean> createGuild(@Field("loginId")int loginId ,@Field("token")String token,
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
    g<BaseBean> getGuildRecommend(@Field("loginId")int loginId ,@Field("token")String token,
                                  @Field("number")String number);
    /**
     * 举报工会
     */
    @FormUrlEncoded
    @POST("v1/user-group/report")
    g<BaseBean> ReportGuild(@Field("loginId")int loginId ,@Field("token")String token,
                            @Field("type")int type, @Field("content")String content,
                            @Field("group_id")int group_id);
    /**
     * 获取群头像
     */
    @FormUrlEncoded
    @POST("v1/user-group/get-avatar")
    g<BaseBean<List<GroupBean>>> getGroupBeen(@Field("loginId")int loginId ,@Field("token")String token,
                                              @Field("ids")String ids);
    /**
     * 主页排行
     */
    @FormUrlEncoded
    @POST("v1/user/user-like-rank")
    g<BaseBean<List<GoodRankBean>>> getGoodRanks(@Field("loginId")int loginId ,@Field("token")String token,
                                                 @Field("type")String type);
    //修改系统消息通知
    @FormUrlEncoded
    @POST("v1/user/modify-notify")
    g<BaseBean> modifyNotify(@Field("loginId")int loginId ,@Field("token")String token,
                             @Field("is_notify")int is_notify);
    /**
     * 是否设置拒绝接收陌生人消息
     */
    @FormUrlEncoded
    @POST("v1/user/set-reject-friends")
    g<BaseBean> SetRefuse(@Field("loginId")int loginId ,@Field("token")String token,
                          @Field("value")int value);
    /**
     * 私信会话列表
     */
    @FormUrlEncoded
    @POST("v1/user/last-letter")
    g<BaseBean<List<PrivateMessageListBean>>> getLastLetters(@Field("loginId")int loginId ,@Field("token")String token,
                                                             @Field("page")int page);
    /**
     * 发送单条消息
     */
    @FormUrlEncoded
    @POST("v1/user/send-letter")
    g<BaseBean> sendLetters(@Field("loginId")int loginId ,@Field("token")String token,
                            @Field("user_id")int user_id, @Field("type")int type,
                            @Field("content")String content);
    /**
     * 消息列表
     */
    @FormUrlEncoded
    @POST("v1/user/letter-dialog")
    g<BaseBean<List<PrivateLetterBean>>> getLetterDialogs(@Field("loginId")int loginId ,@Field("token")String token,
                                                          @Field("user_id")int user_id,
                                                          @Field("page")int page);
    /**
     * 消息已读
     */
    @FormUrlEncoded
    @POST("v1/user/message-read")
    g<BaseBean> messageReads(@Field("loginId")int loginId ,@Field("token")String token);
    /**
     * 设置好友备注/昵称
     */
    @FormUrlEncoded
    @POST("v1/user-friends/alias")
    g<BaseBean> SetFriendsAlias(@Field("loginId")int loginId ,@Field("token")String token,
                            @Field("user_id")int user_id,
                            @Field("name")String name);
    /**
     * 系统消息-获取列表
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/get-system-message")
    g<BaseBean<List<SystemMessageBean>>> getSystemMessages(@Field("loginId")int loginId ,@Field("token")String token,@Field("page")int page);
    /**
     * 系统消息-删除信息
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/del-system-message")
    g<BaseBean> deleteSystemMessage(@Field("loginId")int loginId ,@Field("token")String token,@Field("id")int id);
    //帖子部分
    /**
     * 审核策划
     */
    @FormUrlEncoded
    @POST("v1/posts/examine")
    g<BaseBean> setPostsExamine(@Field("loginId")int loginId ,@Field("token")String token,@Field("passed")int passed,@Field("id")int id);
    //动态部分
    /**
     * 发布动态
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/publish")
    g<BaseBean> publishDynamic(@Field("loginId")int loginId ,@Field("token")String token,@Field("type")int type,@Field("is_position")int is_position,
                               @Field("longitude")float longitude,@Field("latitude")float latitude,@Field("position")String position,
                               @Field("content")String content,@Field("images")String images,@Field("partition")int partition,
                               @Field("topic_tag")String topic_tag,@Field("repeat_id")String repeat_id,@Field("dress_up_id")String dress_up_id,
                               @Field("suit_id")String suit_id);
    /**
     * 动态列表
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/list")
    g<BaseBean> getDynamicList(@Field("loginId")int loginId ,@Field("token")String token,
                                                           @Field("type")int type,@Field("page")int page,
                                                           @Field("size")int size,@Field("is_topic")int is_topic);
    /**
     * 话题动态列表
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/topic-list")
    g<BaseBean> getTopicDynamic(@Field("loginId")int loginId ,@Field("token")String token,
                                @Field("topic_id")int topic_id,@Field("page")int page);
    /**
     * 个人在动态主页获取自己动态详情列表
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/personal")
    g<BaseBean<List<Dongtai>>> getPersonDynamicList(@Field("loginId")int loginId ,@Field("token")String token,
                                                @Field("page")int page);
    /**
     * 个人在动态主页获取收藏动态列表
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/collection-list")
    g<BaseBean<List<Dongtai>>> getCollectionDynamicList(@Field("loginId")int loginId ,@Field("token")String token,
                                                    @Field("page")int page);
    /**
     * 动态评论列表
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/comment-list")
    g<BaseBean<List<DongTaiXQBean.CommentBean>>> getCommentList(@Field("loginId")int loginId ,@Field("token")String token,
                                                             @Field("id")int id,
                                                             @Field("page")int page,@Field("order")int order);
    /**
     * 动态评论详情
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/comment-details")
    g<BaseBean> getCommentXiangQing(@Field("loginId")int loginId ,@Field("token")String token,@Field("id")int id);
    //评论动态
    @FormUrlEncoded
    @POST("v1/user-dynamics/comment")
    g<BaseBean> findComment(@Field("loginId")int loginId ,@Field("token")String token,
                            @Field("content")String content,@Field("id")int id);
    /**
     * 动态详情
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/details")
    g<BaseBean> getDynamicInfomation(@Field("loginId")int loginId ,@Field("token")String token,@Field("id")int id);
    /**
     * 收藏动态
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/collection")
    g<BaseBean> SaveDongTai(@Field("loginId")int loginId ,@Field("token")String token,@Field("id")int id);
    /**
     * 删除动态评论
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/del-comment")
    g<BaseBean> delCommentApi(@Field("loginId")int loginId ,@Field("token")String token,@Field("id")int id);
    /**
     * 删除动态回复
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/del-reply")
    g<BaseBean> delDelReply(@Field("loginId")int loginId ,@Field("token")String token,@Field("id")int id);
    /**
     * 取消收藏动态
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/cancel-collection")
    g<BaseBean> CancelSaveDongtai(@Field("loginId")int loginId ,@Field("token")String token,@Field("id")int id);
    /**
     * 点赞动态
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/like")
    g<BaseBean> findLikeDongTai(@Field("loginId")int loginId ,@Field("token")String token,@Field("type")int type,@Field("id")int id);
    /**
     * 取消点赞动态
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/unlike")
    g<BaseBean> getUnLikeDongTai(@Field("loginId")int loginId ,@Field("token")String token,@Field("type")int type,@Field("id")int id);
    /**
     * 删除动态
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/delete")
    g<BaseBean> getDeleteDynamic(@Field("loginId")int loginId ,@Field("token")String token,@Field("id")int id);
    /**
     * 置顶动态
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/top")
    g<BaseBean> doTopDynamic(@Field("loginId")int loginId ,@Field("token")String token,@Field("id")int id);
    /**
     * 取消置顶动态
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/cancel-top")
    g<BaseBean> doQXTopDynamic(@Field("loginId")int loginId ,@Field("token")String token,@Field("id")int id);
    /**
     * 屏蔽动态
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/shield")
    g<BaseBean> doPingDongtai(@Field("loginId")int loginId ,@Field("token")String token,@Field("id")int id);
    /**
     * 取消屏蔽
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/cancel-shield")
    g<BaseBean> doPingDongtaiSub(@Field("loginId")int loginId, @Field("token")String token, @Field("user_id")int user_id);
    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("v1/user/get-user-info")
    g<BaseBean> doGetUserInfo(@Field("loginId")int loginId ,@Field("token")String token);
    /**
     * 关注话题
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/topic-follow")
    g<BaseBean> doTopicFollow(@Field("loginId")int loginId ,@Field("token")String token,@Field("id")int id);
    /**
     * 取消关注话题
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/topic-cancel-follow")
    g<BaseBean> doQXTopicFollow(@Field("loginId")int loginId ,@Field("token")String token,@Field("id")int id);
    /**
     * 标签推荐
     */
    @FormUrlEncoded
    @POST("v1/user-shop/tag-recommend")
    g<BaseBean<List<HTBean>>> getTag(@Field("loginId")int loginId ,@Field("token")String token);
    /**
     * 获取图片token
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/get-image-token")
    g<BaseBean<ImageTokenBean>> getTokenBean(@Field("loginId")int loginId ,@Field("token")String token);
    /**
     * 用户回复动态评论
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/reply")
    g<BaseBean> getReplyDynamic(@Field("loginId")int loginId ,@Field("token")String token,@Field("content")String content,
                                @Field("id")int id,@Field("reply_id")int reply_id,@Field("reply_uid")int reply_uid);
    /**
     * 创建标签
     */
    @FormUrlEncoded
    @POST("v1/user-shop/create-tag")
    g<BaseBean> CreateTag(@Field("loginId")int loginId ,@Field("token")String token,@Field("name")String name);
    /**
     * 每日分享
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/daily-shared")
    g<BaseBean> DailySharings(@Field("loginId")int loginId ,@Field("token")String token);
    /**
     * 获取用户风格列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/dress-up")
    g<BaseBean<List<ShopDressBean>>> getShopDress(@Field("loginId")int loginId ,@Field("token")String token,
                                                  @Field("category_id")int category_id);
    /**
     * 所有已购买的风格列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/all-dress-up")
    g<BaseBean<List<ShopDressBean>>> getAllShopDress(@Field("loginId")int loginId ,@Field("token")String token,
                                                  @Field("category_id")int category_id);
    /**
     * 主页
     */
    @FormUrlEncoded
    @POST("v1/user-shop/index")
    g<BaseBean> getShopIndex(@Field("loginId")int loginId ,@Field("token")String token);
    /**
     * 获取商铺排名
     */
    @FormUrlEncoded
    @POST("v1/user-shop/goods-rank")
    g<BaseBean<List<GoodRankBean>>> getShopDressRank(@Field("loginId")int loginId ,@Field("token")String token,
                                                     @Field("type")int type);
    /**
     * 用户推荐风格列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/get-recommend")
    g<BaseBean<List<DressUpBean>>> getShopRecommend(@Field("loginId")int loginId ,@Field("token")String token);
    /**
     * 获取风格列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/get-dress-up-list")
    g<BaseBean<List<DressUpBean>>> getDressListByClassify(@Field("loginId")int loginId ,@Field("token")String token,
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
    g<BaseBean<List<DressUpBean>>> getDressListByCategoty(@Field("loginId")int loginId ,@Field("token")String token,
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
    g<BaseBean<List<DressLishiBean>>> getPublishRecrordList(@Field("loginId")int loginId ,@Field("token")String token);
    /**
     * 获取风格详情
     */
    @FormUrlEncoded
    @POST("v1/user-shop/get-dress-up-detail")
    g<BaseBean> getDressDetail(@Field("loginId")int loginId ,@Field("token")String token,
                               @Field("id")int id);
    /**
     * 管理列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/my-home")
    g<BaseBean> getShopMyHome(@Field("loginId")int loginId ,@Field("token")String token);
    /**
     * 绑定微信
     */
    @FormUrlEncoded
    @POST("v1/user-shop/account-bind-wechat")
    g<BaseBean> bindWx(@Field("loginId")int loginId ,@Field("token")String token,
                      @Field("openId")String openId,@Field("nickname")String nickname,
                      @Field("avatar")String avatar);
    /**
     * 绑定支付宝
     */
    @FormUrlEncoded
    @POST("v1/user-shop/account-bind-zhifubao")
    g<BaseBean> AccountBindZFB(@Field("loginId")int loginId ,@Field("token")String token,
                               @Field("account")String account);
    /**
     * 绑定银行卡
     */
    @FormUrlEncoded
    @POST("v1/user-shop/account-bind-bank")
    g<BaseBean> AccountBindBank(@Field("loginId")int loginId ,@Field("token")String token,
                               @Field("card_number")String card_number);
    /**
     * 绑定信息
     */
    @FormUrlEncoded
    @POST("v1/user-shop/account-bind-list")
    g<BaseBean> getAccountBindInfo(@Field("loginId")int loginId ,@Field("token")String token);
    /**
     * 申请付费商铺
     */
    @FormUrlEncoded
    @POST("v1/user-shop/apply-pay-shop")
    g<BaseBean> ApplyShopSub(@Field("loginId")int loginId ,@Field("token")String token,
                             @Field("identity_front")String identity_front,@Field("identity_back")String identity_back,
                             @Field("identity_hold")String identity_hold,@Field("id_card")String id_card,
                             @Field("real_name")String real_name);
    /**
     * 获取主页信息
     */
    @FormUrlEncoded
    @POST("v1/user-shop/other-home")
    g<BaseBean> getOtherHome(@Field("loginId")int loginId ,@Field("token")String token,
                             @Field("user_id")int user_id);
    /**
     * 获取推荐代理商铺列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/author-recommend")
    g<BaseBean<List<ShopUserBean>>> getUserThreeList(@Field("loginId")int loginId ,@Field("token")String token,
                                                    @Field("page")int page);
    /**
     * 获取风格铺收藏列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/collection-list")
    g<BaseBean<List<CollectinoShopListBean>>> getCollectionShopList(@Field("loginId")int loginId ,@Field("token")String token,
                                                                    @Field("page")int page);
    /**
     * 精品风格列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/boutique")
    g<BaseBean<List<DressUpBean>>> getDressUpList2(@Field("loginId")int loginId ,@Field("token")String token);
    /**
     * 风格铺默认背景
     */
    @FormUrlEncoded
    @POST("v1/user-shop/change-background")
    g<BaseBean> setUserBackground(@Field("loginId")int loginId ,@Field("token")String token,
                                @Field("image")String image);
    /**
     * 上传风格
     */
    @FormUrlEncoded
    @POST("v1/user-shop/publish")
    g<BaseBean> getShopPublish(@Field("loginId")int loginId ,@Field("token")String token,
                               @Field("category_id")int category_id,@Field("image")String image,
                               @Field("thumb")String thumb,@Field("type")String type);
    /**
     * 上提风格
     */
    @FormUrlEncoded
    @POST("v1/user-shop/upper")
    g<BaseBean> shangTiDress(@Field("loginId")int loginId ,@Field("token")String token,
                             @Field("id")int id,@Field("price")int price,
                             @Field("number")int number,@Field("pay_type")int pay_type,
                             @Field("diamond")int diamond);
    /**
     * 下提风格
     */
    @FormUrlEncoded
    @POST("v1/user-shop/lower")
    g<BaseBean> xiaTiDress(@Field("loginId")int loginId ,@Field("token")String token,
                           @Field("id")int id);
    /**
     * 钻石购买装扮
     */
    @FormUrlEncoded
    @POST("v1/user-shop/purchase")
    g<BaseBean> purchase(@Field("loginId")int loginId ,@Field("token")String token,
                         @Field("ids")String ids,@Field("user_id")int user_id);
    /**
     * 删除铺
     */
    @FormUrlEncoded
    @POST("v1/user-shop/del-goods")
    g<BaseBean> deleteShop(@Field("loginId")int loginId ,@Field("token")String token,
                           @Field("id")int id);
    /**
     * 发布搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-create")
    g<BaseBean> createSuit(@Field("loginId")int loginId ,@Field("token")String token,
                           @Field("ids")String ids,@Field("thumb")String thumb,
                           @Field("name")String name);
    /**
     * 搭配详情
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-details")
    g<BaseBean> clickSuit(@Field("loginId")int loginId ,@Field("token")String token,
                          @Field("id")int id);
    /**
     * 下提搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-lower")
    g<BaseBean> suitXiaTi(@Field("loginId")int loginId ,@Field("token")String token,
                          @Field("id")int id);
    /**
     * 上提搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-upper")
    g<BaseBean> suitShangTi(@Field("loginId")int loginId ,@Field("token")String token,
                            @Field("id")int id);
    /**
     * 删除搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-delete")
    g<BaseBean> deleteSuit(@Field("loginId")int loginId ,@Field("token")String token,
                           @Field("id")int id);
    /**
     * 收藏搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-collection")
    g<BaseBean> suitCollecting(@Field("loginId")int loginId ,@Field("token")String token,
                               @Field("id")int id);
    /**
     * 取消收藏搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-un-collection")
    g<BaseBean> suitCollectingRemove(@Field("loginId")int loginId ,@Field("token")String token,
                               @Field("id")int id);
    /**
     * 收藏风格铺
     */
    @FormUrlEncoded
    @POST("v1/user-shop/collection")
    g<BaseBean> shopCollecting(@Field("loginId")int loginId ,@Field("token")String token,
                               @Field("id")int id);
    /**
     * 取消收藏风格铺
     */
    @FormUrlEncoded
    @POST("v1/user-shop/del-collection")
    g<BaseBean> shopCollectingRemove(@Field("loginId")int loginId ,@Field("token")String token,
                               @Field("id")int id);
    /**
     * 搭配列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-list")
    g<BaseBean<List<DressUpBean>>> getSuitList(@Field("loginId")int loginId ,@Field("token")String token,
                                               @Field("sort")int sort,@Field("page")int page,
                                               @Field("is_follower")int is_follower);
    /**
     * 赠送装扮
     */
    @FormUrlEncoded
    @POST("v1/user-shop/dress-up-give")
    g<BaseBean> zhuanzengDressUp(@Field("loginId")int loginId ,@Field("token")String token,
                                 @Field("user_id")String user_id,@Field("dress_up_id")int dress_up_id);
    /**
     * 代理商铺领取钻石返利
     */
    @FormUrlEncoded
    @POST("v1/user-shop/receive-cumulative-draw")
    g<BaseBean> receiveDrawDiamond(@Field("loginId")int loginId ,@Field("token")String token,
                         @Field("type")int type);
    /**
     * 购买搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-purchase")
    g<BaseBean> suitPurchase(@Field("loginId")int loginId ,@Field("token")String token,
                             @Field("id")String id, @Field("user_id")int user_id);
    /**
     * 已购买搭配列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-purchase-list")
    g<BaseBean<List<DressUpBean>>> getPurchaseList(@Field("loginId")int loginId ,@Field("token")String token);
    /**
     * 搭配顺序
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-purchase-sort")
    g<BaseBean> suitPurchaseSort(@Field("loginId")int loginId, @Field("token")String token,
                                 @Field("ids")String ids);
    /**
     * 风格铺搜索
     */
    @FormUrlEncoded
    @POST("v1/user-shop/search")
    g<BaseBean> shopSearch(@Field("loginId")int loginId, @Field("token")String token,
                           @Field("word")String word);
    /**
     * 搭配历史
     */
    @FormUrlEncoded
    @POST("v1/user-shop/publish-list")
    g<BaseBean> getPublishList(@Field("loginId")int loginId, @Field("token")String token,
                               @Field("type")int type);
    /**
     * 取消发布风格搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/publish-cancel")
    g<BaseBean> getPublishCancel(@Field("loginId")int loginId, @Field("token")String token,
                                 @Field("id")int id);
    /**
     * 获取单个风格搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-purchase-details")
    g<BaseBean> getSuitPurchaseDetail(@Field("loginId")int loginId, @Field("token")String token,
                                      @Field("id")int id);
    /**
     * 删除已购买搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-purchase-delete")
    g<BaseBean> suitPurchaseDelete(@Field("loginId")int loginId, @Field("token")String token,
                                   @Field("ids")String ids);
    /**
     * 风格赠送转增(接受)
     */
    @FormUrlEncoded
    @POST("v1/user-shop/receive-dress-up-records")
    g<BaseBean<List<DressLishiBean>>> dressUpRecordReceive(@Field("loginId")int loginId, @Field("token")String token,
                                                           @Field("page")int page);
    /**
     * 风格赠送转增
     */
    @FormUrlEncoded
    @POST("v1/user-shop/give-dress-up-records")
    g<BaseBean<List<DressLishiBean>>> dressUpRecordSend(@Field("loginId")int loginId, @Field("token")String token,
                                                        @Field("page")int page);
    /**
     * 获取装扮列表
     */
    @FormUrlEncoded
    @POST("v1/dress-up/wardrobe-search")
    g<BaseBean<List<ShopDressBean>>> getDressUpBy(@Field("loginId")int loginId, @Field("token")String token,
                                                        @Field("category_id")int category_id,@Field("id")String id);
    /**
     * 装扮信息
     */
    @FormUrlEncoded
    @POST("v1/dress-up/dress-up-info")
    g<BaseBean> addDressUp(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 申请退还押金
     */
    @FormUrlEncoded
    @POST("v1/user-shop/apply-refund-deposit")
    g<BaseBean> shopApplyRefundDeposit(@Field("loginId")int loginId, @Field("token")String token
                                       ,@Field("id")int id,@Field("method")String method);
    /**
     * 钻石升级风格铺
     */
    @FormUrlEncoded
    @POST("v1/user-shop/upper")
    g<BaseBean> shopUpperSub(@Field("loginId")int loginId, @Field("token")String token
                                       ,@Field("id")int id,@Field("price")int price,
                             @Field("pay_type")int pay_type,@Field("diamond")int diamond);
    /**
     * 风格铺购买押金
     */
    @FormUrlEncoded
    @POST("v1/user-shop/pay-deposit")
    g<BaseBean> shopPayDeposit(@Field("loginId")int loginId, @Field("token")String token
                                       ,@Field("method")String method);
    /**
     * 策划入驻信息
     */
    @FormUrlEncoded
    @POST("v1/posts/apply")
    g<BaseBean> postsApply(@Field("loginId")int loginId, @Field("token")String token
                               ,@Field("posts_id")int posts_id);
    /**
     * 评论策划
     */
    @FormUrlEncoded
    @POST("v1/posts/comment")
    g<BaseBean> postsCommit(@Field("loginId")int loginId, @Field("token")String token
                            ,@Field("content")String content,@Field("posts_id")int posts_id,
                            @Field("image")String image);
    /**
     * 回复策划
     */
    @FormUrlEncoded
    @POST("v1/posts/reply")
    g<BaseBean> replyPosts(@Field("loginId")int loginId, @Field("token")String token
                            ,@Field("content")String content,@Field("id")int id,
                           @Field("reply_id")int reply_id,@Field("reply_uid")int reply_uid);
    /**
     * 获取策划赞赏列表
     */
    @FormUrlEncoded
    @POST("v1/posts/players")
    g<BaseBean<List<ChaoZanBean>>> getPlayer(@Field("loginId")int loginId, @Field("token")String token
                           ,@Field("page")int page,@Field("size")int size,
                                        @Field("posts_id")int posts_id);
    /**
     * 策划回退
     */
    @FormUrlEncoded
    @POST("v1/posts/withdraw")
    g<BaseBean> postWithdraw(@Field("loginId")int loginId, @Field("token")String token
        ,@Field("posts_id")int posts_id);
    /**
     * 删除策划
     */
    @FormUrlEncoded
    @POST("v1/posts/delete")
    g<BaseBean> postDelete(@Field("loginId")int loginId, @Field("token")String token
                                   ,@Field("id")int id);
    /**
     * 编辑策划
     */
    @FormUrlEncoded
    @POST("v1/posts/edit")
    g<BaseBean> postEdit(@Field("loginId")int loginId, @Field("token")String token
                         ,@Field("id")int id,@Field("content")String content);
    /**
     * 删除策划评论
     */
    @FormUrlEncoded
    @POST("v1/posts/comment-delete")
    g<BaseBean> postCommentDelete(@Field("loginId")int loginId, @Field("token")String token
                            ,@Field("id")int id);
    /**
     * 删除策划回复
     */
    @FormUrlEncoded
    @POST("v1/posts/reply-delete")
    g<BaseBean> postReplyDelete(@Field("loginId")int loginId, @Field("token")String token
                                  ,@Field("id")int id);
    /**
     * 评论点赞
     */
    @FormUrlEncoded
    @POST("v1/posts/comment-like")
    g<BaseBean> postCommentLike(@Field("loginId")int loginId, @Field("token")String token
                                ,@Field("id")int id);
    /**
     * 取消评论点赞
     */
    @FormUrlEncoded
    @POST("v1/posts/comment-cancel-like")
    g<BaseBean> postCommentNotLike(@Field("loginId")int loginId, @Field("token")String token
                                ,@Field("id")int id);
    /**
     * 策划首页
     */
    @FormUrlEncoded
    @POST("v1/posts/index")
    g<BaseBean> getPostsHome(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 策划已参与列表
     */
    @FormUrlEncoded
    @POST("v1/posts/my-join")
    g<BaseBean<List<HuoDongBean.HostListBean>>> getMyPosterJoin(@Field("loginId")int loginId, @Field("token")String token
                                ,@Field("page")int page);
    /**
     * 策划发布列表
     */
    @FormUrlEncoded
    @POST("v1/posts/my-publish")
    g<BaseBean<List<HuoDongBean.HostListBean>>> getMyPosterPublish(@Field("loginId")int loginId
            , @Field("token")String token
        ,@Field("page")int page);
    /**
     * 策划入驻列表
     */
    @FormUrlEncoded
    @POST("v1/posts/apply-list")
    g<BaseBean<List<ApplyHuoDongBean>>> getApplyMyPoster(@Field("loginId")int loginId
            , @Field("token")String token
            ,@Field("page")int page);
    /**
     * 策划发布
     */
    @FormUrlEncoded
    @POST("v1/posts/publish")
    g<BaseBean> postPublish(@Field("loginId")int loginId, @Field("token")String token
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
    g<BaseBean> doPasswordChange(@Field("loginId")int loginId ,@Field("token")String token,
                                  @Field("old_password")String old_password,
                                  @Field("password")String password,
                                  @Field("re_password")String re_password
    );
    /**
     * 绑定三方账号
     */
    @FormUrlEncoded
    @POST("v1/user/bind-third")
    g<BaseBean> doBindAccount(@Field("loginId")int loginId ,@Field("token")String token,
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
    g<BaseBean> doUnBindAccount(@Field("loginId")int loginId ,@Field("token")String token,
                              @Field("type")String type
    );
    //获取配置域名
    @FormUrlEncoded
    @POST("v1/system/get-config-domain")
    g<BaseBean> getConfigs(@Field("loginId")int loginId ,@Field("token")String token);
    /**
     * 绑定手机
     */
    @FormUrlEncoded
    @POST("v1/user/bind-mobile")
    g<BaseBean> doBundMobile(@Field("loginId")int loginId,@Field("token")String token,
                             @Field("mobile")String mobile, @Field("code")int code,
                             @Field("scene")String scene,@Field("area_code")int area_code);
    /**
     * 三方绑定
     */
    @FormUrlEncoded
    @POST("v1/user/bind-third")
    g<BaseBean> doThirdBindMobile(@Field("loginId")int loginId,@Field("token")String token,
                             @Field("openId")String mobile, @Field("accessToken")String code,
                             @Field("type")String scene);
    /**
     * 更换绑定手机
     */
    @FormUrlEncoded
    @POST("v1/user/change-bind-mobile")
    g<BaseBean> doUserBundChangeMobile(@Field("loginId")int loginId,@Field("token")String token,
                             @Field("mobile")String mobile, @Field("code")int code,
                             @Field("scene")String scene,
                                       @Field("validate_token")String validate_token,
                                       @Field("area_code")int area_code
                                       );
    /**
     * 获取上传图片的token
     */
    @FormUrlEncoded
    @POST("v1/user/get-avatar-token")
    g<BaseBean<AvatarTokenBean>> getImageToken(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 策划列表
     */
    @FormUrlEncoded
    @POST("v1/posts/list")
    g<BaseBean<List<HuoDongBean.HostListBean>>> getHuoDongbeen(@Field("loginId")int loginId, @Field("token")String token,
                                      @Field("type")String type,@Field("category_id")String category_id,
                                      @Field("page")int age);
    //公告
    @FormUrlEncoded
    @POST("v1/activity/notice-list")
    g<BaseBean<List<NotifyListBean>>> getNoticeList(@Field("loginId")int loginId, @Field("token")String token,
                                                    @Field("page")int page);
    /**
     * 活动列表
     */
    @FormUrlEncoded
    @POST("v1/activity/activity-list")
    g<BaseBean<List<HuoDongListBean>>> getActiveList(@Field("loginId")int loginId, @Field("token")String token,
                                                    @Field("page")int page);
    /**
     * 公告详情
     */
    @FormUrlEncoded
    @POST("v1/activity/notice-info")
    g<BaseBean> getNoticeInfo(@Field("loginId")int loginId, @Field("token")String token,
                              @Field("id")int id);
    /**
     * 使用装饰
     */
    @FormUrlEncoded
    @POST("v1/user/use-ornament")
    g<BaseBean> useZhiZhuangJi(@Field("loginId")int loginId, @Field("token")String token,@Field("id")int id);
    /**
     * 铭牌详情
     */
    @FormUrlEncoded
    @POST("v1/user/nameplate-info")
    g<BaseBean> getMingPaiInfo(@Field("loginId")int loginId, @Field("token")String token,
                               @Field("id")int id);

    /**
     * 使用勋章
     */
    @FormUrlEncoded
    @POST("v1/user/use-medal")
    g<BaseBean> DoDynamicReply(@Field("loginId")int loginId, @Field("token")String token,
                               @Field("id")int id);
    /**
     * 移出黑名单
     */
    @FormUrlEncoded
    @POST("v1/user/remove-black")
    g<BaseBean> removeBlackList(@Field("loginId")int loginId, @Field("token")String token,
                         @Field("user_id")int user_id);
    /**
     * 举报风格铺商品
     */
    @FormUrlEncoded
    @POST("v1/user-shop/goods-report")
    g<BaseBean> ReportShop(@Field("loginId")int loginId, @Field("token")String token,
                         @Field("id")int id,@Field("content")String content,
                           @Field("type")int type,@Field("images")String images);
    /**
     * 推荐风格
     */
    @FormUrlEncoded
    @POST("v1/dress-up/recommend")
    g<BaseBean> tuijianDresup(@Field("loginId")int loginId, @Field("token")String token,
                           @Field("id")int id);
    /**
     * 置顶风格
     */
    @FormUrlEncoded
    @POST("v1/user-shop/set-top")
    g<BaseBean> setTopShop(@Field("loginId")int loginId, @Field("token")String token,
                           @Field("id")int id);
    /**
     *  搜索推荐
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/search-recommend")
    g<BaseBean> getTestDressStyle(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 置顶搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-top")
    g<BaseBean> suitSetTopSub(@Field("loginId")int loginId, @Field("token")String token,
                              @Field("id")int id);
    /**
     * 取消置顶风格铺
     */
    @FormUrlEncoded
    @POST("v1/user-shop/cancel-top")
    g<BaseBean> shopCancelTopSub(@Field("loginId")int loginId, @Field("token")String token,
                              @Field("id")int id);
    /**
     * 取消置顶搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-cancel-top")
    g<BaseBean> suitCancelTopSub(@Field("loginId")int loginId, @Field("token")String token,
                              @Field("id")int id);
    /**
     * 实物商品列表
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/physical-goods")
    g<BaseBean<List<JifenGoodBean>>> getJFRecords(@Field("loginId")int loginId, @Field("token")String token,
                                                    @Field("page")int page);
    /**
     * 我的道具
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/my-props")
    g<BaseBean<List<propsBean>>> getMyProps(@Field("loginId")int loginId, @Field("token")String token
            ,@Field("page")int page);
    /**
     * 积分记录
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/integral-records")
    g<BaseBean<List<JifenListBean>>> getIntegralRecords(@Field("loginId")int loginId, @Field("token")String token
            ,@Field("page")int page);
    /**
     * 钻石记录
     */
    @FormUrlEncoded
    @POST("v1/user/diamonds-records")
    g<BaseBean<List<JifenListBean>>> getDiamondsRecords(@Field("loginId")int loginId, @Field("token")String token
            ,@Field("page")int page);
    /**
     * 余额记录
     */
    @FormUrlEncoded
    @POST("v1/user/meng-surplus-records")
    g<BaseBean<List<JifenListBean>>> getMengSurplusRecords(@Field("loginId")int loginId, @Field("token")String token
            ,@Field("page")int page);
    /**
     * 使用道具
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/use-props")
    g<BaseBean> usePropsSub(@Field("loginId")int loginId, @Field("token")String token,@Field("id")int id,@Field("number")int number);
    /**
     * 提现记录
     */
    @FormUrlEncoded
    @POST("v1/user/cash-records")
    g<BaseBean<List<JifenListBean>>> getCashRecordsA(@Field("loginId")int loginId, @Field("token")String token
            ,@Field("page")int page);
    /**
     * 获取签到列表
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/sign-in-list")
    g<BaseBean<List<SignInBean>>> getSignInList(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 积分兑换道具
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/purchase-props")
    g<BaseBean> purchaseProps(@Field("loginId")int loginId, @Field("token")String token,
                              @Field("id")int id,@Field("number")int number);
    /**
     * 购买积分
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/purchase-integral")
    g<BaseBean> purchaseIntegral(@Field("loginId")int loginId, @Field("token")String token,
                              @Field("pay_method")String id,@Field("amount")int number);
    /**
     * 积分购买物品
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/purchase-goods")
    g<BaseBean> purchaseGoods(@Field("loginId")int loginId, @Field("token")String token,
                              @Field("goods_id")int id,@Field("pay_method")String number);
    /**
     * 成就列表
     */
    @FormUrlEncoded
    @POST("v1/user/achievement")
    g<BaseBean<List<ChengJiuBean>>> getAchivementList(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 成就提醒
     */
    @FormUrlEncoded
    @POST("v1/user/achievement-remind")
    g<BaseBean> setMianTiXing(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 商铺回复
     */
    @FormUrlEncoded
    @POST("v1/user-shop/reply")
    g<BaseBean> ReplyShop(@Field("loginId")int loginId, @Field("token")String token,
                          @Field("id") int id,@Field("content")String content);
    /**
     * 充值钻石
     */
    @FormUrlEncoded
    @POST("v1/user/recharge-diamonds")
    g<BaseBean> getTokenAndInfo(@Field("loginId")int loginId, @Field("token")String token,
                           @Field("method")String method,@Field("type")int type);
    /**
     * 获取vip信息
     */
    @FormUrlEncoded
    @POST("v1/user/get-vip-info")
    g<BaseBean> getVipInfo(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 微信购买vip
     */
    @FormUrlEncoded
    @POST("v1/user/wx-buy-vip")
    g<BaseBean> buyVip(@Field("loginId")int loginId, @Field("token")String token,
                                @Field("type")String number
                       );
    /**
     * QQ购买vip
     */
    @FormUrlEncoded
    @POST("v1/user/qq-buy-vip")
    g<BaseBean> buyVip3(@Field("loginId")int loginId, @Field("token")String token,
                       @Field("type")String number
    );
    /**
     * 领取vip礼包
     */
    @FormUrlEncoded
    @POST("v1/user/receive-vip-gift")
    g<BaseBean> receiveVipGift(@Field("loginId")int loginId, @Field("token")String token,
                         @Field("id")int id
    );
    /**
     * 装扮礼物列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/dress-up-gift-list")
    g<BaseBean> getShopZengsongList(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 接收商品
     */
    @FormUrlEncoded
    @POST("v1/user-shop/dress-up-gift-receive")
    g<BaseBean> receiveShop(@Field("loginId")int loginId, @Field("token")String token,
                            @Field("id")int id );
    /**
     * 拒绝搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-refuse")
    g<BaseBean> setQuxiaoPiPei(@Field("loginId")int loginId, @Field("token")String token,
                            @Field("id")int id );
    /**
     * 赠送搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-give")
    g<BaseBean> setZengsong(@Field("loginId")int loginId, @Field("token")String token,
                            @Field("user_id")String user_id,
                            @Field("suit_id")int suit_id );
    /**
     * 设置商铺标签
     */
    @FormUrlEncoded
    @POST("v1/user-shop/set-label")
    g<BaseBean> ShoplabelList(@Field("loginId")int loginId, @Field("token")String token,@Field("ids")String id);
    /**
     * 设置标签
     */
    @FormUrlEncoded
    @POST("v1/user/set-label")
    g<BaseBean> setLabelList(@Field("loginId")int loginId, @Field("token")String token,@Field("ids")String id);
    /**
     *
     * 使用礼包
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/gift-pack-use")
    g<BaseBean> NowUseLibo(@Field("loginId")int loginId, @Field("token")String token
                            ,@Field("card_number")String card_number);


    /**
     * 评论商铺
     */
    @FormUrlEncoded
    @POST("v1/user-shop/comment")
    g<BaseBean> ShopCommentSub(@Field("loginId")int loginId, @Field("token")String token,
                               @Field("id")int id,@Field("content")String content);
    /**
     * 移除装扮礼物
     */
    @FormUrlEncoded
    @POST("v1/user-shop/dress-up-gift-remove")
    g<BaseBean> DressupFenpeiSub(@Field("loginId")int loginId, @Field("token")String token,
                                 @Field("id")int id );
    /**
     * 按标签获取商铺
     */
    @FormUrlEncoded
    @POST("v1/user-shop/shop-tag")
    g<BaseBean<List<ShopUserBean>>> getShopTagUser(@Field("loginId")int loginId, @Field("token")String token,
                                                   @Field("tag_id")int id, @Field("page")int page
    );
    /**
     * 设置标签
     */
    @FormUrlEncoded
    @POST("v1/user-shop/set-tag")
    g<BaseBean> setTagList(@Field("loginId")int loginId, @Field("token")String token,
                           @Field("tag_id")String tag_id
    );
    //我的铭牌相关
    /**
     * 我的资产信息
     */
    @FormUrlEncoded
    @POST("v1/user-shop/my-asset")
    g<BaseBean> getZhiZhuangJi(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 头像装饰
     */
    @FormUrlEncoded
    @POST("v1/user/avatar-decorate")
    g<BaseBean> getAvatarDates(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 我的铭牌列表
     */
    @FormUrlEncoded
    @POST("v1/user/my-nameplate")
    g<BaseBean<List<MyMingPaiListBean>>> getMingPaiList(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 创建话题
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/topic-create")
    g<BaseBean> createLabel(@Field("loginId")int loginId, @Field("token")String token,
                                 @Field("name")String name);
    /**
     * 搜索标签
     */
    @FormUrlEncoded
    @POST("v1/user-shop/search-tag")
    g<BaseBean<List<HTBean>>> searchTag(@Field("loginId")int loginId, @Field("token")String token,
                            @Field("name")String name);
    /**
     * 搜索粉丝
     */
    @FormUrlEncoded
    @POST("v1/user/fans-search")
    g<BaseBean<List<GuanZhuBean>>> getSearchFollow(@Field("loginId")int loginId, @Field("token")String token,
                                                   @Field("type")String type,@Field("nickname")String nickname);
    /**
     * 我的照片墙
     */
    @FormUrlEncoded
    @POST("v1/photo-wall/my-list")
    g<BaseBean<ArrayList<PhotoWallBean>>> getPhotoWall(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 他人铭牌
     */
    @FormUrlEncoded
    @POST("v1/user/other-nameplate")
    g<BaseBean<List<MyMingPaiListBean>>> getOtherNameplate(@Field("loginId")int loginId, @Field("token")String token,
                                                           @Field("user_id")int user_id);
    /**
     * 搜索话题
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/topic-search")
    g<BaseBean<List<HTBean>>> searchUser(@Field("loginId")int loginId, @Field("token")String token,
                                 @Field("name")String name);
    /**
     *
     * 搜索动态
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/search")
    g<BaseBean> getSearch(@Field("loginId")int loginId, @Field("token")String token,@Field("word")String word,
                          @Field("page")int page);
    /**
     *  搜索策划
     */
    @FormUrlEncoded
    @POST("v1/posts/search")
    g<BaseBean<ArrayList<HuoDongBean.HostListBean>>> getPostsSearch(@Field("loginId")int loginId, @Field("token")String token,
                                                                    @Field("word")String word,@Field("page")int page);
    /**
     * 推荐话题
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/topic-recommend")
    g<BaseBean<List<HTBean>>> getDongtaiSearch(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 隐藏广告
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/hide-ad")
    g<BaseBean> doHideAd(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 清除装饰
     */
    @FormUrlEncoded
    @POST("v1/user/clear-ornament")
    g<BaseBean> deleteShopData(@Field("loginId")int loginId, @Field("token")String token);
    /**
     * 推荐策划
     */
    @FormUrlEncoded
    @POST("v1/posts/recommend")
    g<BaseBean<List<HuoDongBean.HostListBean>>> getRecommendList(@Field("loginId")int loginId, @Field("token")String token);
    //我的照片
    /**
     * 照片墙照片列表
     */
    @FormUrlEncoded
    @POST("v1/photo-wall/list-photo")
    g<BaseBean<ArrayList<MyPhotosBean>>> getPhotoWallBean(@Field("loginId") int loginId, @Field("token") String token,
                                                          @Field("id") int id

    );
    /**
     * 创建照片墙
     */
    @FormUrlEncoded
    @POST("v1/photo-wall/create")
    g<BaseBean> createMyWall(@Field("loginId") int loginId, @Field("token") String token,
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
    g<BaseBean> addPhoto(@Field("loginId") int loginId, @Field("token") String token,
                         @Field("wall_id") int wall_id,
                         @Field("image") String image,
                         @Field("name") String name
    );
    /**
     * 删除照片
     */
    @FormUrlEncoded
    @POST("v1/photo-wall/delete-photo")
    g<BaseBean> deletePhoto(@Field("loginId") int loginId, @Field("token") String token,
                            @Field("id") String id
    );
    /**
     * 编辑照片墙
     */
    @FormUrlEncoded
    @POST("v1/photo-wall/edit")
    g<BaseBean> editPhotoWall(@Field("loginId") int loginId, @Field("token") String token,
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
    g<BaseBean<ArrayList<PhotoWallBean>>> getPhotoWallAndPhotos(@Field("loginId") int loginId, @Field("token") String token,
                                                                @Field("user_id") int user_id
    );
    /**
     * 删除照片墙
     */
    @FormUrlEncoded
    @POST("v1/photo-wall/delete")
    g<BaseBean> deletePhotoWall(@Field("loginId") int loginId, @Field("token") String token,
                                @Field("id") String id
    );
    /**
     * 按昵称获取个人主页
     */
    @FormUrlEncoded
    @POST("v1/user/get-user-home")
    g<BaseBean> getUserHomeBean(@Field("loginId") int loginId, @Field("token") String token,
                                @Field("nickname") String  nickname
    );
    /**
     * 检查禁言
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/check-forbidden")
    g<BaseBean<JinYanBean>> getCheckForbidden(@Field("loginId") int loginId, @Field("token") String token
    );
    /**
     * 签到
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/sign-in")
    g<BaseBean> getSignIn(@Field("loginId") int loginId, @Field("token") String token
    );
    /**
     * 礼包详情
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/gift-pack-info")
    g<BaseBean<List<LiBaoXiangQingBean>>> getLiBaoXiangQing(@Field("loginId")int loginId, @Field("token") String token,
                                              @Field("card_number") String  card_number
    );
    /**
     * 收藏的搭配列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-collection-list")
    g<BaseBean<List<DressUpBean>>> getDressUpShopList(@Field("loginId")int loginId, @Field("token") String token,
                                                       @Field("page") int page
    );
    /**
     * 完成答题
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/complete-answers")
    g<BaseBean> doCompleteAnwser(@Field("loginId")int loginId, @Field("token") String token
                                     );
    /**
     * 名片列表
     */
    @FormUrlEncoded
    @POST("v1/user-design/card-list")
    g<BaseBean<List<MingPianListBean>>> getUserDesignMing(@Field("loginId") int loginId, @Field("token") String token
    );
    /**
     * 用户设计列表
     */
    @FormUrlEncoded
    @POST("v1/user-design/list")
    g<BaseBean<List<UserDesignBean>>> VERTEXDesignList(@Field("loginId")int loginId,
                                                      @Field("token") String token
    );
    //用户设计
    /**
     * 保存设计
     */
    @FormUrlEncoded
    @POST("v1/user-design/save")
    g<BaseBean> VERTEXSave(@Field("loginId")int loginId, @Field("token") String token,
                           @Field("source") String source, @Field("image") String image
    );
    /**
     * 删除设计
     */
    @FormUrlEncoded
    @POST("v1/user-design/delete")
    g<BaseBean> VERTEXDeleteUserDesign(@Field("loginId")int loginId, @Field("token") String token
                           ,@Field("id") int id, @Field("is_all") int is_all
    );
    /**
     * 推荐动态列表
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/recommend")
    g<BaseBean> getRecommendId(@Field("loginId") int loginId, @Field("token") String token,
                               @Field("page") int page
    );
    /**
     * 设计广场
     */
    @FormUrlEncoded
    @POST("v1/user-design/show-plaza")
    g<BaseBean<List<PlazaBean>>> getShowPlaza(@Field("loginId") int loginId, @Field("token") String token
    );
    /**
     * 获取收货地址
     */
    @FormUrlEncoded
    @POST("v1/user/get-receiving-address")
    g<BaseBean> getReceivingAddress(@Field("loginId") int loginId, @Field("token") String token);
    /**
     * 衣柜搭配搜索
     */
    @FormUrlEncoded
    @POST("v1/user-shop/wardrobe-suit-search")
    g<BaseBean<List<DressUpBean>>> searchWardrobeSuit(@Field("loginId") int loginId, @Field("token") String token,
                                                      @Field("id") String id);
    /**
     * 策划详情
     */
    @FormUrlEncoded
    @POST("v1/posts/details")
    g<BaseBean> getPostsDetails(@Field("loginId") int loginId, @Field("token") String token,
                                @Field("id") int id);
    /**
     * 策划评论详情
     */
    @FormUrlEncoded
    @POST("v1/posts/comment-details")
    g<BaseBean> getPostsCommentDetails(@Field("loginId") int loginId, @Field("token") String token,
                                       @Field("id") int id);
    /**
     * 消息通知列表
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/message-notify")
    g<BaseBean<List<MessageNotifyBean>>> getMessageNotify(@Field("loginId") int loginId, @Field("token") String token,
                                                          @Field("type") int type, @Field("page") int page);
    /**
     * 通用举报
     */
    @FormUrlEncoded
    @POST("v1/user/common-report")
    g<BaseBean> commonReport(@Field("loginId") int loginId, @Field("token") String token,
                             @Field("id") int id, @Field("content") String content, @Field("type") int type,
                             @Field("from") int from, @Field("images") String images);
    /**
     * 举报会员(带id)
     */
    @FormUrlEncoded
    @POST("v1/user/report")
    g<BaseBean> reportUserWithId(@Field("loginId") int loginId, @Field("token") String token,
                                 @Field("type") int type, @Field("content") String content,
                                 @Field("user_id") int user_id, @Field("images") String images,
                                 @Field("id") int id);
    /**
     * 保存主设计
     */
    @FormUrlEncoded
    @POST("v1/user-design/master")
    g<BaseBean> saveDesignMaster(@Field("loginId") int loginId, @Field("token") String token,
                                 @Field("id") int id, @Field("source") String source,
                                 @Field("image") String image);
    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("v1/user/cash-withdraw")
    g<BaseBean> cashWithdraw(@Field("loginId") int loginId, @Field("token") String token,
                             @Field("id") int id, @Field("method") String method,
                             @Field("number") String number, @Field("amount") String amount,
                             @Field("code") String code);
    /**
     * 确认物流信息
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/confirm-logistics")
    g<BaseBean> confirmLogistics(@Field("loginId") int loginId, @Field("token") String token,
                                 @Field("order_no") String order_no, @Field("name") String name,
                                 @Field("mobile") String mobile, @Field("address") String address);
    /**
     * 每周热门
     */
    @FormUrlEncoded
    @POST("v1/user-shop/week-hots")
    g<BaseBean<List<DressUpBean>>> getWeekHots(@Field("loginId") int loginId, @Field("token") String token,
                                               @Field("page") int page);
    /**
     * 删除名片
     */
    @FormUrlEncoded
    @POST("v1/user-design/del-card")
    g<BaseBean> deleteCard(@Field("loginId") int loginId, @Field("token") String token,
                           @Field("id") int id);
    /**
     * 拉黑
     */
    @FormUrlEncoded
    @POST("v1/user/pull-black")
    g<BaseBean> pullBlack(@Field("loginId") int loginId, @Field("token") String token,
                          @Field("user_id") int user_id);
    /**
     * 设置主名片
     */
    @FormUrlEncoded
    @POST("v1/user-design/set-master-card")
    g<BaseBean> setMasterCard(@Field("loginId") int loginId, @Field("token") String token,
                              @Field("id") int id);
    /**
     * 删除装扮
     */
    @FormUrlEncoded
    @POST("v1/user-shop/del-dress-up")
    g<BaseBean> deleteDressUp(@Field("loginId") int loginId, @Field("token") String token,
                              @Field("id") int id);
    /**
     * 接收搭配
     */
    @FormUrlEncoded
    @POST("v1/user-shop/suit-receive")
    g<BaseBean> receiveSuit(@Field("loginId") int loginId, @Field("token") String token,
                            @Field("id") int id);
    /**
     * 修改群头像
     */
    @FormUrlEncoded
    @POST("v1/user-group/update")
    g<BaseBean> updateGroupAvatar(@Field("loginId") int loginId, @Field("token") String token,
                                  @Field("group_id") String group_id, @Field("avatar") String avatar);
    /**
     * 黑名单列表
     */
    @FormUrlEncoded
    @POST("v1/user/blacklist")
    g<BaseBean<List<BlackManBean>>> getBlackList(@Field("loginId") int loginId, @Field("token") String token,
                                                 @Field("page") int page, @Field("size") int size);
    /**
     * 策划评论列表
     */
    @FormUrlEncoded
    @POST("v1/posts/comment-list")
    g<BaseBean<List<DongTaiXQBean.CommentBean>>> getPostsCommentList(@Field("loginId") int loginId, @Field("token") String token,
                                                                     @Field("id") int id, @Field("page") int page,
                                                                     @Field("order") int order);
    /**
     * 举报策划
     */
    @FormUrlEncoded
    @POST("v1/posts/report")
    g<BaseBean> reportPosts(@Field("loginId") int loginId, @Field("token") String token,
                            @Field("type") int type, @Field("content") String content, @Field("id") int id,
                            @Field("images") String images);
    /**
     * 文字反馈
     */
    @FormUrlEncoded
    @POST("v1/system/feedback")
    g<BaseBean> sendFeedback(@Field("loginId") int loginId, @Field("token") String token,
                             @Field("content") String content);
    /**
     * 修改群简介
     */
    @FormUrlEncoded
    @POST("v1/user-group/update")
    g<BaseBean> updateGroupDescription(@Field("loginId") int loginId, @Field("token") String token,
                                       @Field("group_id") String group_id, @Field("description") String description);
    /**
     * 设置收货地址
     */
    @FormUrlEncoded
    @POST("v1/user/set-receiving-address")
    g<BaseBean> setReceivingAddress(@Field("loginId") int loginId, @Field("token") String token,
                                    @Field("name") String name, @Field("mobile") String mobile,
                                    @Field("address") String address);
    /**
     * 点赞记录
     */
    @FormUrlEncoded
    @POST("v1/user/like-records")
    g<BaseBean<List<ChaoZanBean>>> getLikeRecords(@Field("loginId") int loginId, @Field("token") String token,
                                                  @Field("page") int page, @Field("size") int size);
    /**
     * 投票
     */
    @FormUrlEncoded
    @POST("v1/activity/vote-select")
    g<BaseBean> voteSelect(@Field("loginId") int loginId, @Field("token") String token,
                           @Field("id") int id, @Field("option_ids") String option_ids);
    /**
     * 举报动态评论
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/report-comment")
    g<BaseBean> reportComment(@Field("loginId") int loginId, @Field("token") String token,
                              @Field("type") int type, @Field("content") String content, @Field("id") int id,
                              @Field("images") String images);
    /**
     * 支付宝购买vip
     */
    @FormUrlEncoded
    @POST("v1/user/ali-buy-vip")
    g<BaseBean> buyVipByAli(@Field("loginId") int loginId, @Field("token") String token,
                            @Field("type") String type);
    /**
     * 举报策划评论
     */
    @FormUrlEncoded
    @POST("v1/posts/comment-report")
    g<BaseBean> reportPostsComment(@Field("loginId") int loginId, @Field("token") String token,
                                   @Field("type") int type, @Field("content") String content, @Field("id") int id,
                                   @Field("images") String images);
    /**
     * 获取他人动态列表
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/personal")
    g<BaseBean<List<Dongtai>>> getUserDynamicList(@Field("loginId") int loginId, @Field("token") String token,
                                                  @Field("user_id") int user_id, @Field("page") int page);
    /**
     * 解散群
     */
    @FormUrlEncoded
    @POST("v1/user-group/delete")
    g<BaseBean> deleteGroup(@Field("loginId") int loginId, @Field("token") String token,
                            @Field("group_id") String group_id);
    /**
     * 特别关心列表
     */
    @FormUrlEncoded
    @POST("v1/user/care-list")
    g<BaseBean<List<GuanZhuBean>>> getCareList(@Field("loginId") int loginId, @Field("token") String token);
    /**
     * 修改设计简介
     */
    @FormUrlEncoded
    @POST("v1/user-design/change-design-intro")
    g<BaseBean> changeDesignIntro(@Field("loginId") int loginId, @Field("token") String token,
                                  @Field("intro") String intro);
    /**
     * 添加名片
     */
    @FormUrlEncoded
    @POST("v1/user-design/add-card")
    g<BaseBean> addCard(@Field("loginId") int loginId, @Field("token") String token,
                        @Field("image") String image, @Field("template_id") int template_id);
    /**
     * 批量关注
     */
    @FormUrlEncoded
    @POST("v1/user/follow")
    g<BaseBean> followUsers(@Field("loginId") int loginId, @Field("token") String token,
                            @Field("follow_id") String follow_id);
    /**
     * 商铺评论列表
     */
    @FormUrlEncoded
    @POST("v1/user-shop/comment-list")
    g<BaseBean<List<DongTaiXQBean.CommentBean>>> getShopCommentList(@Field("loginId") int loginId, @Field("token") String token,
                                                                    @Field("id") int id, @Field("page") int page);
    /**
     * 关注列表
     */
    @FormUrlEncoded
    @POST("v1/user/follower")
    g<BaseBean<List<GuanZhuBean>>> getFollowerList(@Field("loginId") int loginId, @Field("token") String token,
                                                   @Field("page") int page);
    /**
     * 特别关心通知
     */
    @FormUrlEncoded
    @POST("v1/user/care-notice")
    g<BaseBean<List<CareNotifyBean>>> getCareNotice(@Field("loginId") int loginId, @Field("token") String token,
                                                    @Field("page") int page);
    /**
     * 粉丝列表
     */
    @FormUrlEncoded
    @POST("v1/user/fans")
    g<BaseBean<List<FansBean>>> getFansList(@Field("loginId") int loginId, @Field("token") String token,
                                            @Field("page") int page);
    /**
     * 关注
     */
    @FormUrlEncoded
    @POST("v1/user/follow")
    g<BaseBean> followUser(@Field("loginId") int loginId, @Field("token") String token,
                           @Field("follow_id") int follow_id);
    /**
     * 商铺评论开关
     */
    @FormUrlEncoded
    @POST("v1/user-shop/comment-open")
    g<BaseBean> setCommentOpen(@Field("loginId") int loginId, @Field("token") String token,
                               @Field("type") int type);
    /**
     * 删除商铺评论
     */
    @FormUrlEncoded
    @POST("v1/user-shop/comment-delete")
    g<BaseBean> deleteShopComment(@Field("loginId") int loginId, @Field("token") String token,
                                  @Field("id") int id);
    /**
     * 特别关心
     */
    @FormUrlEncoded
    @POST("v1/user/care")
    g<BaseBean> careUser(@Field("loginId") int loginId, @Field("token") String token,
                         @Field("follow_id") int follow_id);
    /**
     * 取消特别关心
     */
    @FormUrlEncoded
    @POST("v1/user/cancel-care")
    g<BaseBean> cancelCare(@Field("loginId") int loginId, @Field("token") String token,
                           @Field("follow_id") int follow_id);
    /**
     * 使用改名卡
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/use-rename-card")
    g<BaseBean> useRenameCard(@Field("loginId") int loginId, @Field("token") String token,
                              @Field("nickname") String nickname);
    /**
     * 取消关注
     */
    @FormUrlEncoded
    @POST("v1/user/unfollow")
    g<BaseBean> unfollowUser(@Field("loginId") int loginId, @Field("token") String token,
                             @Field("follow_id") int follow_id);
    /**
     * 商铺提醒
     */
    @FormUrlEncoded
    @POST("v1/user-shop/remind")
    g<BaseBean> setShopRemind(@Field("loginId") int loginId, @Field("token") String token,
                              @Field("type") String type);
    /**
     * 移除粉丝
     */
    @FormUrlEncoded
    @POST("v1/user/remove-fans")
    g<BaseBean> removeFans(@Field("loginId") int loginId, @Field("token") String token,
                           @Field("user_id") int user_id);
    /**
     * 积分等级
     */
    @FormUrlEncoded
    @POST("v1/integral-shop/integral-level")
    g<BaseBean> getIntegralLevel(@Field("loginId") int loginId, @Field("token") String token);
    /**
     * 批量删除装扮
     */
    @FormUrlEncoded
    @POST("v1/user-shop/multiple-del-dress-up")
    g<BaseBean> deleteDressUps(@Field("loginId") int loginId, @Field("token") String token,
                               @Field("ids") String ids);
    /**
     * 关注的动态列表
     */
    @FormUrlEncoded
    @POST("v1/user-dynamics/follow-list")
    g<BaseBean> getFollowDynamicList(@Field("loginId") int loginId, @Field("token") String token,
                                     @Field("page") int page);
    /**
     * 装扮排序
     */
    @FormUrlEncoded
    @POST("v1/dress-up/sort")
    g<BaseBean> sortDressUp(@Field("loginId") int loginId, @Field("token") String token,
                            @Field("ids") String ids);
}
