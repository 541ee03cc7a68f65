/*
 * Declares an abstract base type for cloud push messages, with no members.
 */
package com.prilelor.uvnative.services.notification.push.model

abstract class CloudMessage
