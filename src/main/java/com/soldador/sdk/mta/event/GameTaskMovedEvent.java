/*
 * Builds a game-task event from task, role and game fields. Identity fields go to an
 * Event.Builder, and the task, role and game fields are short-key pairs in that builder's KVPair
 * list. build() ends the list, builds the Event, runs Utils.checkUserId and Utils.check with
 * twelve keys, then stores the Event on the instance created with the builder and returns it.
 */
package com.soldador.sdk.mta.event;

import com.soldador.sdk.mta.event.internal.Event;
import com.soldador.sdk.mta.event.internal.EventImpl;
import com.soldador.sdk.mta.event.internal.KVPair;
import com.soldador.sdk.mta.event.internal.Utils;

/**
 * 游戏 事件
 * <p>
 * 游戏任务
 */
@SuppressWarnings("unchecked")
public class GameTaskMovedEvent extends EventImpl {
    private GameTaskMovedEvent() {

    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("ALL")
    public static class Builder {
        private GameTaskMovedEvent instance = new GameTaskMovedEvent();
        private Event.Builder eventBuilder = Event.builder();
        private KVPair.Builder kvs = eventBuilder.withKVS();

        private Builder() {
            // Sets the category to "GameTaskMovedEvent" and defaults umid to the result of
            // Utils.getMACAddress().
            eventBuilder.umid(Utils.getMACAddress()).category(GameTaskMovedEvent.class.getSimpleName());
        }

        /**
         * 事件标签
         *
         * @param label 标签
         * @return 构建者
         */
        public Builder label(String label) {
            eventBuilder.label(label);
            return this;
        }

        /**
         * 客户端ID
         *
         * @param clientId 客户端ID
         * @return 构建者
         */
        public Builder clientId(String clientId) {
            eventBuilder.clientId(clientId);
            return this;
        }

        /**
         * 客户端通用ID
         *
         * @param umId 客户端通用ID
         * @return 构建者
         */
        public Builder umid(String umId) {
            eventBuilder.umid(umId);
            return this;
        }

        /**
         * 事件自带用户ID
         *
         * @param userId 用户ID
         * @return 构建者
         */
        public Builder userId(String userId) {
            eventBuilder.userId(userId);
            return this;
        }

        /**
         * 用户全局注册ID
         *
         * @param globalUserId 用户全局注册ID
         * @return 构建者
         */
        public Builder globalUserId(String globalUserId) {
            eventBuilder.globalUserId(globalUserId);
            return this;
        }

        /**
         * 渠道ID
         *
         * @param channelId 渠道ID
         * @return 构建者
         */
        public Builder channelId(String channelId) {
            eventBuilder.channelId(channelId);
            return this;
        }

        /**
         * Appends one pair under the given short key and returns the builder so calls chain.
         */
        private Builder kv(String key, String value) {
            kvs.withKV(key, value);
            return this;
        }

        /**
         * 渠道名称
         */
        public Builder channelName(String channelName) {
            // Sets the event's channel name and also writes it as clnm, which is the first key in
            // the check list.
            eventBuilder.channelName(channelName);
            kv("clnm", channelName);
            return this;
        }

        /**
         * 必填字段 角色名称
         */
        public Builder roleName(String roleName) {
            kv("rlnm", roleName);
            return this;
        }


        /**
         * 必填字段 任务名称
         */
        public Builder taskName(String taskName) {
            kv("tsnm", taskName);
            return this;
        }


        /**
         * 必填字段 游戏服务器ID
         */
        public Builder gameServerId(String gameServerId) {
            kv("gsid", gameServerId);
            return this;
        }

        /**
         * 必填字段 角色ID
         */
        public Builder roleId(String roleId) {
            kv("rlid", roleId);
            return this;
        }


        /**
         * 必填字段 等级
         */
        public Builder level(String level) {
            kv("lvl", level);
            return this;
        }


        /**
         * 必填字段 游戏平台ID
         */
        public Builder gamePlatformId(String gamePlatformId) {
            kv("gpid", gamePlatformId);
            return this;
        }


        /**
         * 必填字段 任务ID
         */
        public Builder taskId(String taskId) {
            kv("tsid", taskId);
            return this;
        }


        /**
         * 必填字段 任务类型
         */
        public Builder taskType(String taskType) {
            kv("tstp", taskType);
            return this;
        }


        /**
         * 必填字段 游戏ID
         */
        public Builder gameId(String gameId) {
            kv("gmid", gameId);
            return this;
        }


        /**
         * 必填字段 任务接取等级
         */
        public Builder taskLevel(String taskLevel) {
            // tsll holds the level needed to take the task and is distinct from lvl, the role's
            // level. Both are strings, e.g. "10".
            kv("tsll", taskLevel);
            return this;
        }


        /**
         * 必填字段 任务状态
         */
        public Builder status(String status) {
            // The task status is written under sts, and sts is the last key in the check list.
            kv("sts", status);
            return this;
        }


        /**
         * 构建事件
         */
        public GameTaskMovedEvent build() {
            // The list must be ended before eventBuilder.build(), so that all twelve possible
            // pairs can be in the Event.
            kvs.end();
            Event event = eventBuilder.build();
            Utils.checkUserId(event);
            // Lists twelve keys with readable names, e.g. tstp to task_type. They match the twelve
            // keys written by this builder's setters; only the order differs.
            Utils.check(event, KVPair.builder()
                    .withKV("clnm", "channel_name")
                    .withKV("rlnm", "role_name")
                    .withKV("tsnm", "task_name")
                    .withKV("gsid", "game_server_id")
                    .withKV("rlid", "role_id")
                    .withKV("lvl", "level")
                    .withKV("gpid", "game_platform_id")
                    .withKV("tsid", "task_id")
                    .withKV("tstp", "task_type")
                    .withKV("gmid", "game_id")
                    .withKV("tsll", "task_level")
                    .withKV("sts", "status")
                    .build());
            // The checked Event is attached to the builder's single instance, which is then
            // returned.
            instance.event = event;
            return instance;
        }
    }
}
