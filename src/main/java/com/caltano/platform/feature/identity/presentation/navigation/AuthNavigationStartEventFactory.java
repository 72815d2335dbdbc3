package com.caltano.platform.feature.identity.presentation.navigation;

/**
 * Declares no members, so implementing it carries only the type.
 */
public interface AuthNavigationStartEventFactory {}
