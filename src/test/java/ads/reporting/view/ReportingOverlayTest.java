/*
 * Drives the ad reporting overlay inside a real Activity under Robolectric. open writes the option
 * JSON and the links into the reporting preferences, builds the view, wires an AdReportingHost as
 * its flow listener and starts it. Taps find a view by its visible text, climb to the nearest
 * clickable ancestor and then idle the main looper. Results are read from the host's fields, the
 * config flags, the action list and the event log entries, one entry per submitted report.
 */
package ads.reporting.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import com.sdk.ads.internal.events.AdEventLogger;
import com.sdk.ads.internal.feedback.ReportingStrings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportingOverlayTest {
  /**
   * Two hide options; the second has a title and one child option with id 21, so choosing it opens
   * a second level.
   */
  static final String HIDE = "[{\"id\":1,\"label\":\"Not relevant\"},{\"id\":2,\"label\":\"Too often\","
      + "\"title\":\"Tell us more\",\"options\":[{\"id\":21,\"label\":\"Repetitive\"}]}]";
  Activity act;
  AdEventLogger log = new AdEventLogger();
  AdReportingConfig cfg = new AdReportingConfig();
  List<String> actions = new ArrayList<>();
  ReportingBaseView v;
  AdReportingHost host;

  // Writes the prefs, then creates, hooks up, attaches and starts the overlay as its caller does.
  void open(boolean layoutVisible, String... prefs) {
    act = Robolectric.buildActivity(Activity.class).setup().get();
    SharedPreferences.Editor e = ReportingStrings.getStrings(act).edit();
    // prefs alternate key and value, so i steps by two.
    for (int i = 0; i < prefs.length; i += 2) e.putString(prefs[i], prefs[i + 1]);
    e.commit();
    // actions::add records each action the finished card sends.
    v = ReportingViewFactory.createLayout(act, log, "PID", cfg, actions::add);
    host = new AdReportingHost(v);
    v.setAdReportingFlowListener(new AdReportingHost.AdReportingHostListener(host));
    v.setLayoutVisible(layoutVisible);
    ((ViewGroup) act.findViewById(android.R.id.content)).addView(v);
    v.start();
    shadowOf(getMainLooper()).idle();
  }

  List<View> find(String text) {
    ArrayList<View> out = new ArrayList<>();
    v.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
    return out;
  }

  // Taps the clickable view that holds the text (row, chip or footer).
  void tap(String text) {
    View x = find(text).get(0);
    while (!x.hasOnClickListeners()) x = (View) x.getParent();
    click(x);
  }

  void click(View x) {
    assertTrue(x.performClick());
    shadowOf(getMainLooper()).idle();
  }

  ViewGroup panel() {
    // The overlay's first child is the dim area that holds the panels; its first child is the
    // current panel.
    return (ViewGroup) ((ViewGroup) v.getChildAt(0)).getChildAt(0);
  }

  int panelCount() {
    return ((ViewGroup) v.getChildAt(0)).getChildCount();
  }

  void back() {
    // The first child of the panel's header row is back on option lists and close on the finished
    // card.
    click(((ViewGroup) panel().getChildAt(0)).getChildAt(0));
  }

  // Rows, option tree with back, finished card, preferences link, close sends the log.
  @Test
  public void overlayFlow() {
    open(false, "hide_options", HIDE, "report_options", "[{\"id\":101,\"label\":\"Offensive\"}]",
        "manage_preferences_url", "https://example.com/prefs", "finished_subtitle", "Thanks");
    // open(false) still ends with both visible flags set, through start.
    assertTrue(host.reportingLayoutVisible && cfg.layoutVisible);
    assertEquals(View.VISIBLE, v.getVisibility());
    assertEquals(1, find("See fewer ads like this").size());
    assertEquals(1, find("Report Ad").size());
    assertEquals(1, find("Why am I seeing this?").size());
    tap("Hide Ad");
    assertEquals(1, find("Not relevant").size());
    tap("Too often");
    assertEquals(1, find("Tell us more").size());
    // Each level replaces the previous one, so the first-level labels are gone.
    assertEquals(0, find("Not relevant").size());
    back();
    assertEquals(1, find("Not relevant").size());
    back();
    assertEquals(1, find("Report Ad").size());
    tap("Hide Ad");
    tap("Too often");
    tap("Repetitive");
    assertEquals(1, find("Ad hidden.").size());
    assertEquals(1, find("Thanks").size());
    // The host recorded the chosen child option, id 21.
    assertEquals(21, host.selectedOption.id);
    tap("Manage ad preferences");
    Intent i = shadowOf(act).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, i.getAction());
    assertEquals("https://example.com/prefs", i.getDataString());
    // Opening the preferences link submits nothing yet.
    assertTrue(log.entries.isEmpty());
    click(((ViewGroup) panel().getChildAt(0)).getChildAt(0));
    // Steps record every screen visited, back steps included; options lists each chosen id in
    // order: 2, 2 again after going back, then 21.
    assertEquals(Arrays.asList("PID {steps=start,hide_1,hide_2,hide_1,start,hide_1,hide_2,hide_end,"
        + "manage_ad_preferences, options=2,2,21}"), log.entries);
    // Close with the layout hidden ran the host's finish, so the view is detached.
    assertNull(v.getParent());
    assertTrue(cfg.reportingActive);
    assertTrue(actions.isEmpty());
  }

  // A tap on the dim area submits the log once and hides the overlay.
  @Test
  public void dimTapSubmitsAndHides() {
    open(false, "hide_options", HIDE);
    click(v.getChildAt(0));
    assertEquals(Arrays.asList("PID {steps=start, options=}"), log.entries);
    assertEquals(View.GONE, v.getVisibility());
    assertFalse(host.reportingLayoutVisible);
    assertTrue(cfg.reportingActive);
    click(v.getChildAt(0));
    assertEquals(1, log.entries.size());
  }

  // Without option trees only the why row shows; it opens its link and submits the log.
  @Test
  public void whyRowOpensLinkAndSubmits() {
    open(false, "why_url", "https://example.com/why");
    // Without hide_options or report_options prefs, the hide and report rows are absent.
    assertEquals(0, find("Hide Ad").size());
    assertEquals(0, find("Report Ad").size());
    tap("Why am I seeing this?");
    assertEquals("https://example.com/why", shadowOf(act).getNextStartedActivity().getDataString());
    assertEquals(Arrays.asList("PID {steps=start,why_am_i_seeing_this, options=}"), log.entries);
    // The panel container is empty after the why row.
    assertEquals(0, panelCount());
  }

  // With the layout visible, close only sends the finish action; no URL means no link.
  @Test
  public void closeWithLayoutVisibleSendsAction() {
    open(true, "report_options", "[{\"id\":101,\"label\":\"Offensive\"}]");
    tap("Report Ad");
    tap("Offensive");
    assertEquals(1, find("Ad reported.").size());
    tap("Manage ad preferences");
    assertNull(shadowOf(act).getNextStartedActivity());
    click(((ViewGroup) panel().getChildAt(0)).getChildAt(0));
    assertEquals(Arrays.asList("com.facebook.ads.adreporting.FINISH_AD_REPORTING_FLOW"), actions);
    assertTrue(log.entries.isEmpty());
    // The view stays attached and its panel stays, since finish is not called.
    assertNotNull(v.getParent());
    assertEquals(1, panelCount());
  }
}
