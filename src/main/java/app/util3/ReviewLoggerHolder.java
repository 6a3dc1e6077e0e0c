/*
 * Provides one static a_2 instance, built at class load with "ReviewService" and 0.
 */
package app.util3;

import wa.a_2;

public final class ReviewLoggerHolder {

    public static final a_2 logger = new a_2("ReviewService", 0);

}
