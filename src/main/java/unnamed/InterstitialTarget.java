package unnamed;

public interface InterstitialTarget {
}
