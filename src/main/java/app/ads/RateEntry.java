package app.ads;

/**
 * One leaderboard row. score holds the level value parsed from the reply.
 */
class RateEntry {


    final RatesConnection owner;
    int score;
    String deviceId;
    int bonus;

    public RateEntry(RatesConnection ratesConnection, int score1, int bouns, String id) {
        this.owner = ratesConnection;
        this.score = score1;
        this.bonus = bouns;
        this.deviceId = id;
    }

}
