package authresult

/**
 * What the VK sign-in sheet hands back under "user_authorization_web_view_result"
 * (bundles.BundleResults reads it): a code, a cancel or a failure.
 */
interface AuthorizationResult
