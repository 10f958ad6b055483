-- The yunying schema: one table per entity, with the columns that the entities map and the raw SQL names.

CREATE TABLE IF NOT EXISTS callservice_info (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `call_subscriber` bigint,
  `called_party` bigint,
  `call_subscriber_num` varchar(255),
  `called_party_num` varchar(255),
  `unique_id` varchar(255),
  `status` int,
  `result` int,
  `cdr_status` int,
  `create_time` datetime,
  `update_time` datetime,
  `call_start` datetime,
  `call_end` datetime,
  `duration` int,
  `month` varchar(255),
  `storage_id` bigint,
  `call_type` int,
  `callback` varchar(255)
);

CREATE TABLE IF NOT EXISTS callservice_org_call_record (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `status` int,
  `start_time` datetime,
  `connected_time` datetime,
  `hang_up_time` datetime,
  `during_time` int,
  `customer_number` varchar(255),
  `extention` varchar(255),
  `connected_number` varchar(255),
  `unique_id` varchar(255),
  `record_file` varchar(255),
  `storage_id` bigint,
  `process_status` int
);

CREATE TABLE IF NOT EXISTS callservice_statistics (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `called_party` bigint,
  `stat_date` datetime,
  `call_count` int
);

CREATE TABLE IF NOT EXISTS org_account (
  `id` int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `number` int
);

CREATE TABLE IF NOT EXISTS org_blackboard_info (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` int,
  `title` varchar(255),
  `content` varchar(255),
  `bb_type` int,
  `c_type` int,
  `r_type` int,
  `switcher` int,
  `support_num` int,
  `qr_url` varchar(255),
  `isdel` int,
  `create_time` datetime,
  `update_time` datetime
);

CREATE TABLE IF NOT EXISTS org_branchs (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` int
);

CREATE TABLE IF NOT EXISTS org_click_log (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` int,
  `course_number` bigint,
  `type` int
);

CREATE TABLE IF NOT EXISTS org_config (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` int,
  `config_type` int,
  `config_id` varchar(255)
);

CREATE TABLE IF NOT EXISTS org_course_group (
  `id` int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` int,
  `name` varchar(255),
  `subject` varchar(255)
);

CREATE TABLE IF NOT EXISTS org_course_group_relate (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` int,
  `group_id` int,
  `course_id` bigint,
  `display_order` int
);

CREATE TABLE IF NOT EXISTS org_crontab_task_log (
  `id` varchar(255) NOT NULL PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS org_group_msg (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` bigint
);

CREATE TABLE IF NOT EXISTS org_group_msg_receiver (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `group_msg_id` bigint,
  `org_id` bigint,
  `user_id` bigint,
  `received` int
);

CREATE TABLE IF NOT EXISTS org_homepage (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS org_info (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` int,
  `area_id` bigint,
  `extension` varchar(255),
  `name` varchar(255),
  `shortname` varchar(255),
  `marketing_status` int
);

CREATE TABLE IF NOT EXISTS org_material_bucket (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `display_order` int
);

CREATE TABLE IF NOT EXISTS org_photo (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` int,
  `category` int
);

CREATE TABLE IF NOT EXISTS org_recommend_course (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` int,
  `course_id` bigint,
  `type` int,
  `display_order` int
);

CREATE TABLE IF NOT EXISTS org_show_info (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` bigint,
  `show_id` varchar(255),
  `state` int
);

CREATE TABLE IF NOT EXISTS org_signup_course (
  `id` int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` bigint,
  `user_id` bigint,
  `signup_purchase_id` bigint,
  `org_course_id` bigint,
  `org_course_number` bigint,
  `origin_price` int,
  `course_discount` int,
  `preferential` int,
  `count` int,
  `create_time` datetime,
  `pay_price` bigint
);

CREATE TABLE IF NOT EXISTS org_signup_info (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` bigint,
  `org_number` bigint,
  `user_id` bigint,
  `signup_purchase_id` bigint,
  `student_name` varchar(255),
  `mobile` varchar(255),
  `trade_no` varchar(255),
  `pay_type` int,
  `purchase_status` int,
  `split_result` int,
  `is_del` int,
  `create_time` datetime,
  `update_time` datetime
);

CREATE TABLE IF NOT EXISTS org_storage (
  `id` int NOT NULL AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS org_stu_ad_op_record (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `advisory_id` bigint,
  `status` int,
  `call_id` bigint
);

CREATE TABLE IF NOT EXISTS org_student (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` bigint,
  `user_id` bigint,
  `name` varchar(255),
  `nick_name` varchar(255),
  `pinyin` varchar(255),
  `mobile` varchar(255),
  `parent_mobile` varchar(255),
  `weixin` varchar(255),
  `birthday` datetime,
  `next_remind_time` datetime,
  `del_status` int,
  `create_time` datetime
);

CREATE TABLE IF NOT EXISTS org_student_advisory (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` bigint,
  `user_id` bigint,
  `name` varchar(255),
  `telephone` varchar(255),
  `type` int,
  `status` int,
  `process_status` int,
  `call_id` bigint,
  `course_id` bigint,
  `teacher_id` bigint,
  `ad_time` datetime
);

CREATE TABLE IF NOT EXISTS org_teacher (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` bigint,
  `user_id` bigint,
  `status` int
);

CREATE TABLE IF NOT EXISTS org_template_course (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` int,
  `module_id` int,
  `course_id` int,
  `status` int
);

CREATE TABLE IF NOT EXISTS org_txt_msg (
  `id` int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `type` int
);

CREATE TABLE IF NOT EXISTS org_video_storage (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` int,
  `video_id` int,
  `upload_url` varchar(255),
  `progress_url` varchar(255),
  `token` varchar(255),
  `uploadtype` int,
  `video_unique` varchar(255),
  `video_name` varchar(255),
  `img` varchar(255),
  `init_pic` varchar(255),
  `is_pay` int,
  `video_duration` int,
  `initial_size` bigint,
  `upload_time` datetime,
  `complete_time` datetime,
  `video_desc` varchar(255),
  `tag` varchar(255),
  `md5` varchar(255),
  `status` int,
  `video_src` int,
  `fid` int,
  `source` int
);

CREATE TABLE IF NOT EXISTS org_wechat_authorization_info (
  `id` int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` int,
  `authorizer_app_id` varchar(255)
);

CREATE TABLE IF NOT EXISTS org_wechat_authorizer_info (
  `id` int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` int,
  `authorizer_app_id` varchar(255),
  `user_name` varchar(255),
  `ongoing_status` int
);

CREATE TABLE IF NOT EXISTS org_wechat_component_access_token (
  `id` int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `app_id` varchar(255)
);

CREATE TABLE IF NOT EXISTS org_wechat_component_verify_ticket (
  `id` int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `app_id` varchar(255)
);

CREATE TABLE IF NOT EXISTS org_wechat_custom_activity (
  `id` int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` int,
  `activity_id` int
);

CREATE TABLE IF NOT EXISTS org_wechat_custom_menu (
  `id` int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `authorizer_app_id` varchar(255)
);

CREATE TABLE IF NOT EXISTS org_wechat_fans (
  `id` int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `authorizer_app_id` varchar(255),
  `open_id` varchar(255),
  `nick` varchar(255),
  `remark` varchar(255),
  `sex` int,
  `city` varchar(255),
  `province` varchar(255),
  `country` varchar(255),
  `language` varchar(255),
  `head_img_url` varchar(255),
  `groug_id` int,
  `subscribe` int,
  `subscribe_time` datetime,
  `last_communication_time` datetime,
  `is_del` int,
  `create_time` datetime,
  `update_time` datetime
);

CREATE TABLE IF NOT EXISTS org_wechat_media_news (
  `id` int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `authorizer_app_id` varchar(255),
  `media_id` varchar(255),
  `wechat_update_time` datetime
);

CREATE TABLE IF NOT EXISTS org_wechat_menu (
  `id` int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` int,
  `name` varchar(255),
  `url` varchar(255)
);

CREATE TABLE IF NOT EXISTS org_wechat_menu_backup (
  `id` int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `menu` text,
  `org_id` int,
  `create_time` datetime,
  `authorizer_app_id` varchar(255)
);

CREATE TABLE IF NOT EXISTS org_wechat_pre_auth_code (
  `id` int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `app_id` varchar(255)
);

CREATE TABLE IF NOT EXISTS org_wechat_reply_for_keyword (
  `id` int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `authorizer_app_id` varchar(255)
);

CREATE TABLE IF NOT EXISTS org_wechat_reply_for_subscribe (
  `id` int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `authorizer_app_id` varchar(255)
);

CREATE TABLE IF NOT EXISTS org_wechat_statistics_fans_cumulate (
  `id` int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `authorizer_app_id` varchar(255),
  `ref_date` datetime,
  `cumulate_user` int,
  `new_user` int,
  `cancel_user` int,
  `create_time` datetime
);

CREATE TABLE IF NOT EXISTS org_wechat_statistics_fans_summary (
  `id` int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `authorizer_app_id` varchar(255),
  `ref_date` datetime
);

CREATE TABLE IF NOT EXISTS org_wechat_subscribe_qr_code (
  `id` int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `authorizer_app_id` varchar(255),
  `qr_code` varchar(255),
  `head_qr_code` varchar(255),
  `create_time` datetime
);

CREATE TABLE IF NOT EXISTS org_wechat_template (
  `id` int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `authorizer_app_id` varchar(255),
  `original_template_id` varchar(255)
);

CREATE TABLE IF NOT EXISTS tx_activity_access_log (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `activity_id` bigint,
  `date` varchar(255),
  `type` int,
  `count` int DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tx_activity_conf (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `activity_id` bigint
);

CREATE TABLE IF NOT EXISTS tx_activity_enroll (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `activity_id` bigint,
  `mobile` varchar(255)
);

CREATE TABLE IF NOT EXISTS tx_activity_referral_record (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `activity_id` bigint,
  `create_time` datetime,
  `update_time` datetime,
  `mark_time` datetime,
  `account_type` int,
  `account_num` varchar(255),
  `broker_name` varchar(255),
  `broker_phone` varchar(255),
  `referral_name` varchar(255),
  `referral_phone` varchar(255),
  `referral_desc` varchar(255),
  `gift_id` bigint,
  `introduce_way_desc` varchar(255),
  `type` int,
  `gift_desc` varchar(255),
  `settlement_status` int
);

CREATE TABLE IF NOT EXISTS tx_activity_template (
  `id` int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `type_id` int,
  `use_count` int DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tx_activity_template_type (
  `id` int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `category` int
);

CREATE TABLE IF NOT EXISTS tx_activity_user (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `activity_id` bigint,
  `category` int,
  `mobile` varchar(255),
  `open_id` varchar(255),
  `option_id` bigint,
  `done_count` int,
  `create_time` datetime
);

CREATE TABLE IF NOT EXISTS tx_backlog (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` bigint,
  `consult_user_id` bigint,
  `student_id` bigint,
  `remind_time` datetime,
  `end_time` datetime,
  `finish` int,
  `is_sys` int,
  `del_status` int
);

CREATE TABLE IF NOT EXISTS tx_consult_user (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` bigint,
  `user_id` bigint,
  `student_id` bigint,
  `name` varchar(255),
  `nick_name` varchar(255),
  `weixin_nick_name` varchar(255),
  `weixin_open_id` varchar(255),
  `mobile` varchar(255),
  `intension_level` int,
  `consult_source` int,
  `birthday` datetime,
  `next_remind_time` datetime,
  `del_status` int,
  `create_time` datetime,
  `update_time` datetime
);

CREATE TABLE IF NOT EXISTS tx_consult_user_stat_month (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` bigint,
  `student_id` bigint,
  `user_id` bigint,
  `type` int,
  `status` int,
  `create_time` datetime
);

CREATE TABLE IF NOT EXISTS tx_draw_info (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` bigint,
  `name` varchar(255),
  `content` varchar(255),
  `create_time` datetime,
  `update_time` datetime,
  `start_time` datetime,
  `end_time` datetime,
  `status` int,
  `ad_status` int,
  `ad_url` varchar(255),
  `slogan` varchar(255),
  `count_limit` int,
  `introduction` varchar(255),
  `template_id` int,
  `template_type_id` int
);

CREATE TABLE IF NOT EXISTS tx_gift_info (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` bigint
);

CREATE TABLE IF NOT EXISTS tx_homepage_conf (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` int,
  `template_id` int,
  `status` int
);

CREATE TABLE IF NOT EXISTS tx_homepage_template (
  `id` int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `template_name` varchar(255),
  `content` varchar(255),
  `is_default` int,
  `status` int,
  `display_order` int
);

CREATE TABLE IF NOT EXISTS tx_message_record (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `msg_type` int,
  `consult_type` int,
  `content` varchar(255),
  `url` varchar(255),
  `height` int,
  `width` int,
  `length` int,
  `sender_id` bigint,
  `sender_number` bigint,
  `sender_role` int,
  `receiver_id` bigint,
  `receiver_role` int,
  `create_time` datetime,
  `call_id` bigint
);

CREATE TABLE IF NOT EXISTS tx_monitor_course_day (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_number` bigint,
  `mdate` datetime,
  `page_type` int,
  `course_number` bigint,
  `course_name` varchar(255),
  `pv` int,
  `uv` int
);

CREATE TABLE IF NOT EXISTS tx_monitor_org_day (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_number` bigint,
  `mdate` datetime,
  `pv` int,
  `uv` int
);

CREATE TABLE IF NOT EXISTS tx_monitor_today_min (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_number` bigint,
  `mdate` datetime,
  `page_type` int,
  `type_number` bigint,
  `user_number` bigint,
  `pv` int
);

CREATE TABLE IF NOT EXISTS tx_monitor_type_day (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_number` bigint,
  `page_type` int,
  `mdate` datetime,
  `pv` int,
  `uv` int
);

CREATE TABLE IF NOT EXISTS tx_msg_pulled_record (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `user_id` bigint,
  `msg_id` bigint
);

CREATE TABLE IF NOT EXISTS tx_msg_sync_timestamp (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `sync_type` int,
  `sync_time` datetime,
  `sync_id` bigint
);

CREATE TABLE IF NOT EXISTS tx_org_course_stat (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_number` bigint,
  `course_name` varchar(255),
  `course_number` bigint,
  `pv` int,
  `uv` int
);

CREATE TABLE IF NOT EXISTS tx_org_course_stat_hour (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `stat_type` int,
  `mdate` datetime
);

CREATE TABLE IF NOT EXISTS tx_prize_info (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `activity_id` bigint,
  `red_index` int,
  `win_num` int
);

CREATE TABLE IF NOT EXISTS tx_referral_info (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` bigint,
  `acd_id` bigint,
  `create_time` datetime
);

CREATE TABLE IF NOT EXISTS tx_student_comment (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` bigint,
  `student_id` bigint,
  `type` int,
  `del_status` int DEFAULT 0
);

CREATE TABLE IF NOT EXISTS tx_student_tag (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` bigint,
  `student_id` bigint,
  `type` int,
  `del_status` int DEFAULT 0,
  `content` varchar(255)
);

CREATE TABLE IF NOT EXISTS tx_tag (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS tx_visitor (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS tx_vote_info (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `org_id` bigint,
  `status` int
);

CREATE TABLE IF NOT EXISTS tx_vote_option (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `vote_id` bigint
);

CREATE TABLE IF NOT EXISTS tx_weixin_consult (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE IF NOT EXISTS tx_winner (
  `id` bigint NOT NULL AUTO_INCREMENT PRIMARY KEY,
  `activity_id` bigint,
  `user_id` bigint,
  `red_index` int,
  `check_in_status` int,
  `check_in_time` datetime,
  `create_time` datetime
);
