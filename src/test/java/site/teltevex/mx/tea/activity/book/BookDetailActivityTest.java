/*
 * Drives the chapter detail screen against the stub school server. Each test opens a chapter,
 * checks its parts, player, files and comments, or sends likes, collects and comments and reads
 * them back by reopening the chapter or asking the server. newTeacher makes a fresh account, so
 * tests that change server state do not see each other's likes or comments. The seeded token is
 * used where a test only reads or checks a refused action. screen builds the activity with the
 * token set first, and the other helpers read what it shows once the chapter's reply has arrived.
 */
package site.teltevex.mx.tea.activity.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.videoplayer.ui.widget.BJYVideoView;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import site.teltevex.mx.tea.AppTestBase;
import site.teltevex.mx.tea.R;
import site.teltevex.mx.tea.activity.msg_receive.MsgRecvFileOperateActivity;
import site.teltevex.mx.tea.activity.study.LessonFragmentTest;
import site.teltevex.mx.tea.manager.AccountManager;
import stubserver.SchoolServer;

/** A chapter: its parts, the player by type, like and collect, comments. */
@Config(qualifiers = "h2000dp") // every row of a page on screen
public class BookDetailActivityTest extends AppTestBase {

    /** A new teacher of 一年级(1)班, as the server's other clients would make one; returns its token. */
    public static String newTeacher(String phone) {
        // Registering needs the code the server sent, so the code request comes first and
        // lastSmsCode reads that code back from the stub server for the same phone.
        call(null, "user/sms", "{\"phone\":\"" + phone + "\",\"type\":1}");
        String token = call(null, "user/register", "{\"phone\":\"" + phone + "\",\"smscode\":\"" + SchoolServer.lastSmsCode(phone)
                + "\",\"roleCode\":\"teacher\",\"type\":1}").getAsJsonObject().get("token").getAsString();
        // The account then joins the school by invite code and the class by its number, so the
        // returned token acts as a teacher of that class.
        call(token, "user/joinSchool", "{\"inviteCode\":\"MD2024\"}");
        call(token, "user/join", "{\"classNum\":\"110101\"}");
        return token;
    }

    /** The chapter's screen, not yet created. */
    static ActivityController<BookDetailActivity> screen(String token, String chapterId) {
        // The token is set before the activity is built so the requests the screen sends while it
        // is created carry it.
        AccountManager.getInstance().setToken(token);
        return Robolectric.buildActivity(BookDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BookDetailActivity.class).putExtra("chapter_id", chapterId));
    }

    static BookDetailActivity open(String token, String chapterId) {
        BookDetailActivity book = screen(token, chapterId).setup().get();
        // A non-empty title means the chapter's reply has been shown, which every later check on
        // the returned screen depends on.
        waitFor("the chapter", () -> ((TextView) book.findViewById(R.id.tv_title)).length() > 0);
        return book;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static int image(BookDetailActivity book, int id) {
        // getCreatedFromResId gives the drawable resource the image was set from, so callers
        // compare it with R.drawable ids such as the checked and normal like icons.
        return shadowOf(((ImageView) book.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static BookDetailCommentDialog commentDialog(BookDetailActivity book) {
        // The click shows the comment dialog as a fragment, and idling the main looper lets its
        // transaction finish; without it the loop below finds no dialog and throws.
        click(book.getWindow().getDecorView(), R.id.tv_add_comment);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : book.getSupportFragmentManager().getFragments()) {
            if (f instanceof BookDetailCommentDialog) return (BookDetailCommentDialog) f;
        }
        throw new AssertionError("no comment dialog");
    }

    @Test
    public void aLessonsChapterShowsItsPartsAndTakesComments() {
        String token = newTeacher("13700140001");
        // Eleven comments are one more than the first page of ten, so the last one needs a
        // load-more to appear.
        for (int i = 1; i <= 11; i++) {
            call(token, "video/comment", "{\"chapterId\":\"2011\",\"content\":\"评论" + i + "\"}");
        }
        // The chapter is opened the way a user reaches it, from its row in the study tab, and next
        // picks up the activity that tap started.
        LessonFragmentTest.row(LessonFragmentTest.studyTab(token).findViewById(R.id.rv_data), R.id.tv_title, "静夜思").performClick();
        BookDetailActivity book = next(BookDetailActivity.class);
        // the comment list comes with the chapter's details, once they load
        waitFor("the comment list", () -> book.findViewById(R.id.recyclerView) != null);
        RecyclerView comments = book.findViewById(R.id.recyclerView);
        waitFor("the comments", () -> comments.getChildCount() > 0);
        assertEquals("第一节 读一读", text(book, R.id.tv_title));
        assertEquals("李老师", text(book, R.id.tv_user_name));
        assertEquals("跟着老师朗读《静夜思》。", text(book, R.id.tv_content).trim());
        BJYVideoView video = book.findViewById(R.id.videoView);
        assertEquals("视频 30001 已暂停", ((TextView) video.getChildAt(0)).getText().toString());

        View file = ((RecyclerView) book.findViewById(R.id.rv_file_list)).getChildAt(0);
        assertEquals("lesson-notes.txt", text(file, R.id.tv_file_name));
        // Android creates the manifest's providers when the app starts; this Robolectric does not
        Robolectric.setupContentProvider(OkDownloadProvider.class);
        click(file, R.id.rl_file_info);
        assertEquals("lesson-notes.txt", text(next(MsgRecvFileOperateActivity.class), R.id.tv_file_name));

        assertEquals("11", text(book, R.id.tv_comment_count));
        // Newest comes first, so the eleventh comment posted is the first row.
        assertEquals("评论11", text(comments.getChildAt(0), R.id.tv_comment_content));
        // With 11 comments and a page of 10, the adapter holds 10 now and 11 after one more page.
        assertEquals(10, comments.getAdapter().getItemCount());
        SmartRefreshLayout refresh = book.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        // The state check waits until the load-more has ended, not only until the eleventh item is
        // added.
        waitFor("the second page", () -> comments.getAdapter().getItemCount() == 11 && refresh.getState() == RefreshState.None);

        View dialog = commentDialog(book).getView();
        ((TextView) dialog.findViewById(R.id.et_input)).setText("讲得真好");
        click(dialog, R.id.tv_confirm);
        // The count goes from 11 to 12 and the new comment is shown at the top without reopening
        // the screen.
        waitFor("the new comment in the list", () -> text(book, R.id.tv_comment_count).equals("12")
                && text(comments.getChildAt(0), R.id.tv_comment_content).equals("讲得真好"));
        assertEquals("用户0001", text(comments.getChildAt(0), R.id.tv_user_name));
    }

    @Test
    public void likeAndCollectToggleBothWaysAndTheServerKeepsThem() {
        String token = newTeacher("13700140002");
        BookDetailActivity book = open(token, "2021");
        click(book.getWindow().getDecorView(), R.id.iv_like);
        waitFor("liked", () -> image(book, R.id.iv_like) == R.drawable.ic_chapter_detail_like_checked);
        click(book.getWindow().getDecorView(), R.id.iv_collect);
        waitFor("collected", () -> image(book, R.id.iv_collect) == R.drawable.ic_chapter_detail_collect_checked);
        // A second screen for the same chapter gets like and collect state from the server, so
        // checked icons there show the server stored both.
        BookDetailActivity again = open(token, "2021");
        assertEquals(R.drawable.ic_chapter_detail_like_checked, image(again, R.id.iv_like));
        assertEquals(R.drawable.ic_chapter_detail_collect_checked, image(again, R.id.iv_collect));

        // Clicking again on the reopened screen undoes each, and a third screen then shows both as
        // normal, again from the server's state.
        click(again.getWindow().getDecorView(), R.id.iv_like);
        waitFor("not liked", () -> image(again, R.id.iv_like) == R.drawable.ic_chapter_detail_like_normal);
        click(again.getWindow().getDecorView(), R.id.iv_collect);
        waitFor("not collected", () -> image(again, R.id.iv_collect) == R.drawable.ic_chapter_detail_collect_normal);
        BookDetailActivity third = open(token, "2021");
        assertEquals(R.drawable.ic_chapter_detail_like_normal, image(third, R.id.iv_like));
        assertEquals(R.drawable.ic_chapter_detail_collect_normal, image(third, R.id.iv_collect));
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        // Chapter 2012 starts with no comments, which the count of 0 confirms before the dialog
        // opens.
        BookDetailActivity book = open("token-13800000001", "2012");
        waitFor("the comment count", () -> text(book, R.id.tv_comment_count).equals("0"));
        BookDetailCommentDialog dialog = commentDialog(book);
        ((TextView) dialog.getView().findViewById(R.id.et_input)).setText("   ");
        click(dialog.getView(), R.id.tv_confirm);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(0, call("token-13800000001", "video/commentlist", "{\"chapterId\":\"2012\"}")
                .getAsJsonObject().get("total").getAsInt());
    }

    @Test
    public void theChapterTypeChoosesTheVideoOrTheAudioBar() {
        // Chapter 2011 is a video chapter and 2012 an audio one, and each shows only one of the
        // player and the audio bar.
        BookDetailActivity video = open("token-13800000001", "2011");
        assertEquals(View.VISIBLE, video.findViewById(R.id.videoView).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.rl_audio).getVisibility());

        BookDetailActivity audio = open("token-13800000001", "2012");
        assertEquals(View.GONE, audio.findViewById(R.id.videoView).getVisibility());
        assertEquals(View.VISIBLE, audio.findViewById(R.id.rl_audio).getVisibility());
        assertEquals("第二节 听一听", text(audio, R.id.tv_audio_name));
    }

    @Test
    public void aVideoIdThatIsNoNumberSetsUpNoVideo() {
        // Chapter 2102 carries a video id that is not a number, so the screen shows a toast and
        // the player keeps its no-video text.
        BookDetailActivity book = open("token-13800000001", "2102");
        assertEquals("video id 无效, 请联系管理员", ShadowToast.getTextOfLatestToast());
        assertEquals("无视频", ((TextView) ((BJYVideoView) book.findViewById(R.id.videoView)).getChildAt(0)).getText().toString());
    }

    @Test
    public void aFailedLoadMoreOfCommentsAsksForTheSamePageAgain() {
        String token = newTeacher("13700310003");
        for (int i = 1; i <= 11; i++) {
            call(token, "video/comment", "{\"chapterId\":\"2041\",\"content\":\"评论" + i + "\"}");
        }
        BookDetailActivity book = open(token, "2041");
        // The list view exists only once the chapter's reply is shown, hence the null check inside
        // the wait.
        waitFor("the first page", () -> book.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) book.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 10);
        RecyclerView comments = book.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = book.findViewById(R.id.refreshLayout);
        // The helper makes a load-more fail and then asks again; the list growing past ten shows
        // the retried request fetched the second page rather than skipping it.
        loadMoreIsRefusedThenAskedAgain(token, refresh);
        waitFor("the second page", () -> comments.getAdapter().getItemCount() > 10);
    }

    @Test
    public void likeAndCollectWaitForTheChapter() throws Exception {
        // Chapter 2999 does not exist, so the load fails with a toast and the screen never holds
        // chapter data.
        BookDetailActivity book = screen("token-13800000001", "2999").setup().get();
        waitFor("the failed chapter", () -> "章节不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Like and collect are both clicked with no chapter loaded, and enableButterKnifeClicks
        // between them lets the second click through. A toast count of 1, the failure toast alone,
        // shows neither click showed a message.
        click(book.getWindow().getDecorView(), R.id.iv_like);
        enableButterKnifeClicks();
        click(book.getWindow().getDecorView(), R.id.iv_collect);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void repliesAfterTheScreenIsStoppedOrLeftAreTakenQuietly() throws Exception {
        String token = newTeacher("13700310001");
        // A screen created and destroyed at once leaves its chapter request to reply with no
        // screen.
        screen(token, "2011").create().destroy();
        // the chapter, a like, a collect, a comment: each reply comes after the screen is left
        for (int action : new int[]{R.id.iv_like, R.id.iv_collect, R.id.tv_add_comment}) {
            ActivityController<BookDetailActivity> left = screen(token, "2031").setup();
            BookDetailActivity book = left.get();
            waitFor("the chapter", () -> text(book, R.id.tv_title).length() > 0);
            // The comment path types into the dialog and confirms it, while like and collect are
            // single clicks on the screen.
            if (action == R.id.tv_add_comment) {
                View dialog = commentDialog(book).getView();
                ((TextView) dialog.findViewById(R.id.et_input)).setText("听懂了");
                click(dialog, R.id.tv_confirm);
            } else {
                click(book.getWindow().getDecorView(), action);
            }
            left.pause().stop().destroy();
            enableButterKnifeClicks();
        }
        // This screen is stopped and its state saved before the chapter replies, so the reply
        // arrives while it is not visible.
        ActivityController<BookDetailActivity> stopped = screen(token, "2031").create().start().stop().saveInstanceState(new Bundle());
        waitFor("the chapter behind the stopped screen", () -> text(stopped.get(), R.id.tv_title).length() > 0);
        stopped.start().resume().visible();
        // Restarted, the screen shows what the server kept from the left screens: the comment at
        // the top, and like and collect checked because each was clicked once. The null check
        // covers a list not yet inflated.
        waitFor("its comment", () -> {
            RecyclerView comments = stopped.get().findViewById(R.id.recyclerView);
            return comments != null && comments.getChildCount() > 0
                    && text(comments.getChildAt(0), R.id.tv_comment_content).equals("听懂了");
        });
        assertEquals(R.drawable.ic_chapter_detail_like_checked, image(stopped.get(), R.id.iv_like));
        assertEquals(R.drawable.ic_chapter_detail_collect_checked, image(stopped.get(), R.id.iv_collect));
    }
}
