/*
 * Maps an integer size choice to the Adivery BannerSize each constant wraps. SQUARE shares
 * MEDIUM_RECTANGLE's size.
 */
package unnamed;

import com.adivery.sdk.BannerSize;

public enum BannerSizeOption {
    MEDIUM_RECTANGLE(BannerSize.MEDIUM_RECTANGLE), SQUARE(BannerSize.MEDIUM_RECTANGLE),
    LARGE_BANNER(BannerSize.LARGE_BANNER), BANNER(BannerSize.BANNER);

    final BannerSize size;

    BannerSizeOption(BannerSize size) {
        this.size = size;
    }

    public static BannerSizeOption fromId(int id) {
        // Ids 2 to 4 index values() at id−1: 2→SQUARE, 3→LARGE_BANNER, 4→BANNER. Any other id,
        // including 1, gives MEDIUM_RECTANGLE.
        return id >= 2 && id <= 4 ? values()[id - 1] : MEDIUM_RECTANGLE;
    }

    public static BannerSize toAdiverySize(BannerSizeOption option) {
        return option.size;
    }
}
