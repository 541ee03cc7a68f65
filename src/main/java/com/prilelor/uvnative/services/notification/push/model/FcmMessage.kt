/*
 * Defines an FCM message type extending CloudMessage, adding no members.
 */
package com.prilelor.uvnative.services.notification.push.model

class FcmMessage : CloudMessage()
