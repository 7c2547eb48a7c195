package com.vellezo.cwerppsd.eventbus

/**
 * 程序内部事件总线
 */
class RefreshRoleDataEventBus
