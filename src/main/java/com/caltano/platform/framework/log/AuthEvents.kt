/*
 * Sign-in and sign-out analytics events, each a parameterless singleton logged by its name alone;
 * because each is one shared object, every log of it sends the same empty-attribute event.
 */
package com.caltano.platform.framework.log

object AuthStart : AnalyticsEvent("auth_start", emptyMap())

object AuthComplete : AnalyticsEvent("auth_complete", emptyMap())

object AuthSkip : AnalyticsEvent("auth_skip", emptyMap())

object AuthSignout : AnalyticsEvent("auth_signout", emptyMap())

object AuthEmailLinkSent : AnalyticsEvent("auth_email_link_sent", emptyMap())

/**
 * Unlike the flyer and coupon failure events, the auth failure events carry no error text, so only
 * the event name reaches telemetry.
 */
object AuthEmailLinkSendFailure : AnalyticsEvent("auth_email_link_send_failure", emptyMap())

object AuthSmsCodeSuccess : AnalyticsEvent("auth_sms_code_success", emptyMap())

object AuthSmsCodeFailed : AnalyticsEvent("auth_sms_code_failed", emptyMap())

object AuthSmsNewCodeRequest : AnalyticsEvent("auth_sms_new_code_request", emptyMap())

object OidcSigninSuccess : AnalyticsEvent("oidc_signin_success", emptyMap())

object OidcSigninError : AnalyticsEvent("oidc_signin_error", emptyMap())

object LoyaltyIdManual : AnalyticsEvent("loyalty_id_manual", emptyMap())
