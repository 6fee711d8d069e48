package zzscratch;

import static org.robolectric.Shadows.shadowOf;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import com.brimeto.R;
import com.brimeto.widget.banner.BannerView;
import com.brimeto.widget.suspension.MainSuspensionView;
import com.brimeto.widget.viewpage.NoScrollViewPager;
import com.brimeto.widget.text.ScrollBannerListText;
import com.brimeto.widget.MyGradientRoundView;
import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.jpeng.jptabbar.animate.AnimationType;
import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchTest {
    public static class A extends AppCompatActivity {
        @SeleIcons private static final int[] s = {R.drawable.home_tabbar_home_fill, R.drawable.home_tabbar_my_fill};
        @NorIcons private static final int[] n = {R.drawable.home_tabbar_home, R.drawable.home_tabbar_my};
        NoScrollViewPager pager; JPTabBar bar; BannerView banner; MainSuspensionView msv;
        @Override protected void onCreate(Bundle b) {
            setTheme(R.style.AppTheme);
            super.onCreate(b);
            LinearLayout root = new LinearLayout(this); root.setOrientation(LinearLayout.VERTICAL);
            banner = new BannerView(this, null);
            root.addView(banner, new LinearLayout.LayoutParams(-1, 60));
            msv = new MainSuspensionView(this);
            FrameLayout fl = new FrameLayout(this); fl.addView(msv);
            root.addView(fl, new LinearLayout.LayoutParams(-1, 60));
            ScrollBannerListText t = new ScrollBannerListText(this, null); t.setText("a long long long long long long long long long long long scrolling text line");
            root.addView(t);
            root.addView(new MyGradientRoundView(this), new LinearLayout.LayoutParams(-1, 40));
            pager = new NoScrollViewPager(this);
            pager.setAdapter(new PagerAdapter() {
                public int getCount() { return 2; }
                public boolean isViewFromObject(View v, Object o) { return v == o; }
                public Object instantiateItem(ViewGroup c, int p) { TextView tv = new TextView(A.this); tv.setText("page " + p); c.addView(tv); return tv; }
                public CharSequence getPageTitle(int p) { return p == 0 ? "首页" : null; }
            });
            root.addView(pager, new LinearLayout.LayoutParams(-1, 0, 1));
            bar = new JPTabBar(this, null); root.addView(bar, new LinearLayout.LayoutParams(-1, 60));
            setContentView(root);
        }
    }
    @Test public void look() throws Exception {
        A a = Robolectric.buildActivity(A.class).setup().get();
        final int[] sel = {-1};
        a.bar.setTabListener(new OnTabSelectListener() { public void onTabSelect(int i) { sel[0] = i; } public boolean onInterruptSelect(int i) { return false; } });
        a.pager.setScroll(false);
        a.bar.setContainer(a.pager); a.bar.setAnimation(AnimationType.SCALE); a.bar.setGradientEnable(true); a.bar.setPageAnimateEnable(true);
        final String[] clicked = {""};
        a.banner.setAdapter(new BannerView.Adapter<ImageView, String>() { public void fillBannerItem(BannerView b, ImageView v, String m, int p) {
            ((ImageView) v.findViewById(R.id.banner_item_image)).setImageResource(p == 0 ? R.drawable.app_pic_workesing : R.drawable.app_pic_tuiles); } });
        a.banner.setDelegate(new BannerView.Delegate<ImageView, String>() { public void onBannerItemClick(BannerView b, ImageView v, String m, int p) { clicked[0] = m + p; } });
        a.banner.setData(Arrays.asList("m0", "m1", "m2", "m3"), Arrays.asList("tip0"));
        a.banner.setPageChangeDuration(800); a.banner.setAutoPlayInterval(2000);
        shadowOf(Looper.getMainLooper()).idle();
        shot(a, "/tmp/w-shot1.png");
        ((ViewGroup) a.bar.getChildAt(1)).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("SEL " + sel[0] + " page " + a.pager.getCurrentItem());
        androidx.viewpager.widget.ViewPager vp = (androidx.viewpager.widget.ViewPager) a.banner.getChildAt(0);
        System.out.println("BANNER item " + (vp.getCurrentItem() % 4));
        View cur = null; for (int i = 0; i < vp.getChildCount(); i++) { View c = vp.getChildAt(i); if (Math.abs(c.getLeft() - vp.getScrollX()) < 2) cur = c; }
        cur.performClick(); System.out.println("CLICK " + clicked[0]);
        a.msv.findViewById(R.id.app_view_main_suspension_pic).performClick();
        a.msv.findViewById(R.id.app_view_main_suspension_carview_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shot(a, "/tmp/w-shot2.png");
    }
    static void shot(A a, String f) throws Exception {
        View d = a.getWindow().getDecorView();
        Bitmap bm = Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888);
        d.draw(new Canvas(bm));
        try (FileOutputStream o = new FileOutputStream(f)) { bm.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
}
