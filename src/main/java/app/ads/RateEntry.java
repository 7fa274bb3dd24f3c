/*
 * One row parsed by readRates: its first field as score, then the player id and the bonus.
 */
package app.ads;

class RateEntry {


    final RatesConnection owner;
    int score;
    String deviceId;
    int bonus;

    public RateEntry(RatesConnection ratesConnection, int score, int bonus, String id) {
        this.owner = ratesConnection;
        this.score = score;
        this.bonus = bonus;
        this.deviceId = id;
    }

}
