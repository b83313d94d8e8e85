/*
 * Exercises the idol academy screens against the local API server with a signed-in user: the
 * academy page and its consult dialog, the full comments list, the sign-up flow from form to
 * payment, and a student's page plus a course rating. App code starts each activity and the test
 * builds it from the intent it takes back. Every step therefore waits with settleForStart or a
 * polling loop that alternates advancing the main looper with sleeping the test thread, so
 * background requests can finish and post back. Assertions pair what shows, hidden views included,
 * with the requests the server recorded.
 */
package com.caldenix.aaron;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.aaron.ui3.RouterApp;
import com.caldenix.aaron.ui3.idols.IdolEducationActivity;
import com.caldenix.aaron.ui3.idols.IdolMainActivity;
import com.caldenix.aaron.ui3.idols.IdolPayActivity;
import com.caldenix.aaron.ui3.idols.IdolRegisterActivity;
import com.caldenix.aaron.ui3.idols.TaskIdolFreeView;
import com.caldenix.aaron.ui3.idols.bean.IdolInfo;
import com.caldenix.aaron.ui.starsdetail.UserHomeAty;
import com.caldenix.aaron.ui3.idols.message.IdolMessageActivity;
import com.caldenix.aaron.ui3.idols.message.IdolScoreActivity;
import com.caldenix.apistub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import static com.caldenix.aaron.Screens.host;
import static com.caldenix.aaron.Screens.next;
import static com.caldenix.aaron.Screens.settleUntilIncludingHidden;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The idol academy: its page from the server and a consultation, the students' comments, and signing up (form, register, config) up to the unpaid payment. */
@RunWith(RobolectricTestRunner.class)
public class IdolTest {

    @Before
    public void server() throws Exception {
        ApiServer.start();
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
        Screens.logIn();
    }

    @After
    public void logout() {
        Screens.logOut();
    }

    /**
     * Depth-first search that returns the first view of the type, the root included, or null;
     * unlike a visibility-aware walk it also looks inside hidden views.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The next activity started (by its class), after letting requests to the stand-in finish. */
    private static Intent settleForStart(Class<?> type) throws InterruptedException {
        // Up to 100 rounds of 50 ms looper time plus 50 ms real sleep, so about 5 seconds of wall
        // time before giving up with null.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next;
            // Drains every started intent each round, discarding other classes, so an unrelated
            // start ahead of the wanted one does not end the wait.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // Intents with no component are skipped instead of dereferenced.
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) return next;
            }
            // Real sleep lets work off the main thread progress; idling the looper alone would not
            // wait for it.
            Thread.sleep(50);
        }
        return null;
    }

    private static boolean received(Predicate<String> request) {
        // Any recorded request accepted by the predicate; unlike a path check, the caller decides
        // how to match.
        return ApiServer.get().received().stream().anyMatch(request);
    }

    private static IdolMainActivity openAcademy() {
        Activity top = host();
        RouterApp.INSTANCE.idolMain();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails at once if the router started nothing, rather than building an activity from a
        // null intent.
        assertNotNull(started);
        return Robolectric.buildActivity(IdolMainActivity.class, started).setup().get();
    }

    @Test
    public void academyShowsTheServersPage() throws Exception {
        IdolMainActivity academy = openAcademy();
        // Hidden views are included because some sections are off screen while the page loads.
        List<String> seen = settleUntilIncludingHidden(academy, "学员评分", "偶像课程", "学院风采", "学员怎么说");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("学员评分", "偶像课程", "学院风采", "学员怎么说")));
        assertTrue(received(r -> r.startsWith("idol/page?")));

        // "consult": the dialog asks the server for the contact config and records the consultation
        find(academy.getWindow().getDecorView(), TaskIdolFreeView.class).consultDialog();
        // Up to 40 rounds of 50 ms looper time plus 50 ms sleep, ending early once the consult
        // request with the user's openid is recorded.
        for (int i = 0; i < 40 && !received(r -> r.startsWith("idol/consult?") && r.contains("openid=openid-10086")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(received(r -> r.startsWith("idol/consult?") && r.contains("openid=openid-10086")));
    }

    @Test
    public void moreOnTheRatingsOpensAllOfTheStudentsComments() throws Exception {
        IdolMainActivity academy = openAcademy();
        settleUntilIncludingHidden(academy, "学员怎么说");
        ArrayList<View> found = new ArrayList<>();
        academy.getWindow().getDecorView().findViewsWithText(found, "学员怎么说", View.FIND_VIEWS_WITH_TEXT);
        // Climbs from the label to the nearest ancestor with a click listener, since the row and
        // not the text takes the tap.
        View row = found.get(0);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent list = settleForStart(IdolMessageActivity.class);
        assertNotNull("the comments were not opened", list);

        IdolMessageActivity messages = Robolectric.buildActivity(IdolMessageActivity.class, list).setup().get();
        List<String> seen = new ArrayList<>(settleUntilIncludingHidden(messages, "全部评论", "老师讲得很细，一周就能跳完整段"));
        // the rest of the comments as the user scrolls down to them
        RecyclerView comments = find(messages.getWindow().getDecorView(), RecyclerView.class);
        // Scrolling to the last adapter position binds the later rows, whose texts only then enter
        // the view tree.
        comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
        // Added to the earlier texts because rows scrolled away may be recycled and no longer show
        // their comments.
        seen.addAll(settleUntilIncludingHidden(messages, "镜头表情课很实用"));
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("全部评论", "老师讲得很细，一周就能跳完整段", "镜头表情课很实用")));
        assertTrue(received(r -> r.startsWith("idol/comment?") && r.contains("page=1")));
    }

    @Test
    public void signingUpRegistersAndOpensTheUnpaidPayment() throws Exception {
        IdolMainActivity academy = openAcademy();
        settleUntilIncludingHidden(academy, "学员怎么说");
        find(academy.getWindow().getDecorView(), TaskIdolFreeView.class).payOrder();
        Intent form = settleForStart(IdolRegisterActivity.class);
        assertNotNull("no sign-up form", form);

        IdolRegisterActivity register = Robolectric.buildActivity(IdolRegisterActivity.class, form).setup().get();
        // The values set on the shared IdolInfo are what idol/register must carry when next()
        // runs, as checked after the payment screen opens.
        IdolInfo info = IdolInfo.Companion.getIdolInfo();
        info.setRealname("林小舞");
        info.setHeight("165");
        info.setBirthday("2002-05-01");
        info.setMobile("13800138000");
        info.setAddress("上海-上海");
        register.next();
        Intent education = settleForStart(IdolEducationActivity.class);
        assertNotNull("no education screen", education);

        IdolEducationActivity edu = Robolectric.buildActivity(IdolEducationActivity.class, education).setup().get();
        ArrayList<View> signUp = new ArrayList<>();
        edu.getWindow().getDecorView().findViewsWithText(signUp, "立即报名", View.FIND_VIEWS_WITH_TEXT);
        // The button must be shown and laid out with a width above 0, so the click lands on a
        // visible button.
        assertTrue("no sign-up button", signUp.size() == 1 && signUp.get(0).isShown() && signUp.get(0).getWidth() > 0);
        signUp.get(0).performClick();
        Intent pay = settleForStart(IdolPayActivity.class);
        assertNotNull("no payment screen", pay);
        // vip_type 31 is the id the later order request must carry.
        assertEquals("31", pay.getStringExtra("vip_type"));
        assertTrue(received(r -> r.startsWith("idol/register?") && r.contains("realname=林小舞") && r.contains("height=165")));

        IdolPayActivity payment = Robolectric.buildActivity(IdolPayActivity.class, pay).setup().get();
        payment.findViewById(R.id.iv_ok).performClick();
        // Waits up to 40 rounds of 50 ms looper time plus 50 ms sleep for the order request.
        for (int i = 0; i < 40 && !received(r -> r.startsWith("vip/get_order?")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(received(r -> r.startsWith("vip/get_order?") && r.contains("id=31") && r.contains("pay_type=alipay")));
        // After the order request the payment screen stays open and the pay state stays false, as
        // no payment completes here.
        assertTrue(!payment.isFinishing() && !IdolPayActivity.Companion.getPayState());
    }

    @Test
    public void aStudentsPageShowsTheirCardAndACourseRatingIsSent() throws Exception {
        Intent own = new Intent(RuntimeEnvironment.getApplication(), UserHomeAty.class).putExtra("uid", "10086");
        UserHomeAty home = Robolectric.buildActivity(UserHomeAty.class, own).setup().get();
        settleUntilIncludingHidden(home, "舞者小林", "作品 2"); // the tabs take taps once user/home has come
        // Switches the user page to the idol tab, whose card texts are waited for next.
        home.findViewById(R.id.tab_idol).performClick();
        // The card line has four spaces on each side of the bar and must match exactly.
        List<String> seen = settleUntilIncludingHidden(home, "林小舞", "一期生    I    有效期：365天");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("林小舞", "165CM", "一期生    I    有效期：365天")));

        IdolScoreActivity.Companion.start(host(), "301");
        IdolScoreActivity rating = next(IdolScoreActivity.class);
        // The rating form is the content frame's first child; searches stay inside it.
        ViewGroup form = (ViewGroup) ((ViewGroup) rating.findViewById(android.R.id.content)).getChildAt(0);
        find(form, EditText.class).setText("老师讲得很细，一周就能跳完整段");
        ArrayList<View> submit = new ArrayList<>();
        form.findViewsWithText(submit, rating.getString(R.string.idol_score_push), View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no submit button", submit.size() == 1 && submit.get(0).isShown() && submit.get(0).getWidth() > 0);
        submit.get(0).performClick();
        // The screen finishing is taken as the sign that the rating went through.
        assertTrue("the rating was not sent", Screens.settleUntil(rating::isFinishing));
        // The request carries the id 301 passed to start and a score of 1.0.
        assertTrue(received(r -> r.startsWith("idol/send_comment?") && r.contains("id=301") && r.contains("score=1.0")));
    }
}
