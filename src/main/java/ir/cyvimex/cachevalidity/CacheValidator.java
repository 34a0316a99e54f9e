package ir.cyvimex.cachevalidity;

import android.text.TextUtils;

import cache.CacheEntry;

import app.ui.input.RenderHelper;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Returns true when the entry has no token or when its expiry falls inside the refresh window.
 * fetchedAt and maxAge must both be in seconds, because they are compared with a time in seconds.
 */
public final class CacheValidator {
  public static CacheValidator sharedInstance;

  public final RenderHelper store;

  public CacheValidator(RenderHelper store) {
    this.store = store;
  }

  /// Checks whether the entry has no token or a token that expires soon.
  ///
  /// - Returns: `true` if the entry has no token or expires within the refresh threshold, `false` otherwise.
  public boolean isTokenValid(CacheEntry entry) {
    // No token at all.
    if (TextUtils.isEmpty(entry.token)) {
      return true;
    }

    // Compare the expiry time with the current time plus the refresh threshold, both in seconds.
    long expiryTime = entry.fetchedAt + entry.maxAge;
    long refreshTime = TimeUnit.MILLISECONDS.toSeconds(
        System.currentTimeMillis()
    ) + REFRESH_THRESHOLD_SECONDS;

    // Strict comparison. With fetchedAt 1000, maxAge 3600 and now 1000: 4600 < 4600 is false. One
    // second later the refresh time is 4601, so it returns true.
    return expiryTime < refreshTime;
  }

  /**
   * One hour, that is 3600 seconds.
   */
  public final static long REFRESH_THRESHOLD_SECONDS = TimeUnit.HOURS.toSeconds(1);
  /**
   * Matches the whole input only: an 'A' followed by exactly 38 word characters or hyphens, 39
   * characters in all.
   */
  public final static Pattern FID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
}
