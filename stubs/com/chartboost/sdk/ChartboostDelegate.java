// Stand-in for the Chartboost SDK's delegate base class: "should" callbacks return true, the rest do nothing.
package com.chartboost.sdk;

import com.chartboost.sdk.b.c;
import com.chartboost.sdk.b.d;

public class v {

    /** Should request interstitial. */
    public boolean a(String location) {
        return true;
    }

    /** Did fail to record click. */
    public void a(String event, c error) {
    }

    /** Should display interstitial. */
    public boolean b(String location) {
        return true;
    }

    /** Did cache interstitial. */
    public void c(String location) {
    }

    /** Did dismiss interstitial. */
    public void d(String location) {
    }

    /** Did close interstitial. */
    public void e(String location) {
    }

    /** Did click interstitial. */
    public void f(String location) {
    }

    /** Did display interstitial. */
    public void g(String location) {
    }

    /** Should request more apps. */
    public boolean h(String location) {
        return true;
    }

    /** Should display more apps. */
    public boolean i(String location) {
        return true;
    }

    /** Did cache more apps. */
    public void j(String location) {
    }

    /** Did dismiss more apps. */
    public void k(String location) {
    }

    /** Did close more apps. */
    public void l(String location) {
    }

    /** Did click more apps. */
    public void m(String location) {
    }

    /** Did display more apps. */
    public void n(String location) {
    }

    /** Should display rewarded video. */
    public boolean o(String location) {
        return true;
    }

    /** Did cache rewarded video. */
    public void p(String location) {
    }

    /** Did dismiss rewarded video. */
    public void q(String location) {
    }

    /** Did close rewarded video. */
    public void r(String location) {
    }

    /** Did click rewarded video. */
    public void s(String location) {
    }

    /** Did display rewarded video. */
    public void t(String location) {
    }

    /** Will display video. */
    public void u(String location) {
    }

    /** Did complete rewarded video. */
    public void a(String location, int reward) {
    }

    /** Did fail to load interstitial. */
    public void a(String location, d error) {
    }

    /** Did fail to load more apps. */
    public void b(String location, d error) {
    }

    /** Did fail to load rewarded video. */
    public void c(String location, d error) {
    }
}
