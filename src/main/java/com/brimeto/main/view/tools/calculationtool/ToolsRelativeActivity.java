package com.brimeto.main.view.tools.calculationtool;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brimeto.R;
import com.brimeto.base.main.view.BaseActivity;
import com.brimeto.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Kinship calculator: the relation buttons build a chain such as 父的父 and the screen shows the
 * title it names (爷爷). The chain is first shortened (父的妻 is 母, 兄的父 is 父 ...), then looked
 * up; cousins are named by rule, anything else is reported as unknown.
 */
public class ToolsRelativeActivity extends BaseActivity {
    TextView mChainTv;
    TextView mResultTv;
    StringBuilder mChain = new StringBuilder();

    /**
     * Each button's text is appended as it stands, so the labels must be the single letters 父 母 兄
     * 弟 姐 妹 夫 妻 儿 女 that SHORTEN and TITLES use.
     */
    private static final int[] RELATION_IDS = {R.id.app_tools_relative_father, R.id.app_tools_relative_mother,
            R.id.app_tools_relative_elder_brother, R.id.app_tools_relative_younger_brother,
            R.id.app_tools_relative_elder_sister, R.id.app_tools_relative_younger_sister,
            R.id.app_tools_relative_husband, R.id.app_tools_relative_wife,
            R.id.app_tools_relative_son, R.id.app_tools_relative_daughter};

    // Two steps that name one step ("" is oneself).
    private static final String[] SHORTEN = {"父妻母", "母夫父", "兄父父", "弟父父", "姐父父", "妹父父",
            "兄母母", "弟母母", "姐母母", "妹母母", "兄兄兄", "姐姐姐", "弟弟弟", "妹妹妹", "兄姐姐", "姐兄兄",
            "弟妹妹", "妹弟弟", "儿兄儿", "儿弟儿", "女兄儿", "女弟儿", "儿姐女", "儿妹女", "女姐女", "女妹女",
            "夫妻", "妻夫"};

    /**
     * Keys are chains after shortening; it is filled once in the static block and only read
     * afterwards.
     */
    private static final Map<String, String> TITLES = new HashMap<>();

    static {
        String[] titles = {"父=爸爸", "母=妈妈", "兄=哥哥", "弟=弟弟", "姐=姐姐", "妹=妹妹", "夫=老公", "妻=老婆", "儿=儿子", "女=女儿",
                "父父=爷爷", "父母=奶奶", "母父=外公", "母母=外婆", "父兄=伯父", "父弟=叔叔", "父姐=姑妈", "父妹=姑妈", "母兄=舅舅",
                "母弟=舅舅", "母姐=姨妈", "母妹=姨妈", "兄妻=嫂子", "弟妻=弟媳", "姐夫=姐夫", "妹夫=妹夫", "兄儿=侄子", "弟儿=侄子",
                "兄女=侄女", "弟女=侄女", "姐儿=外甥", "妹儿=外甥", "姐女=外甥女", "妹女=外甥女", "夫父=公公", "夫母=婆婆", "妻父=岳父",
                "妻母=岳母", "夫兄=大伯子", "夫弟=小叔子", "夫姐=大姑子", "夫妹=小姑子", "妻兄=大舅子", "妻弟=小舅子", "妻姐=大姨子",
                "妻妹=小姨子", "儿妻=儿媳", "女夫=女婿", "儿儿=孙子", "儿女=孙女", "女儿=外孙", "女女=外孙女", "父父父=曾祖父", "父父母=曾祖母",
                "母父父=外曾祖父", "母父母=外曾祖母", "父兄妻=伯母", "父弟妻=婶婶", "父姐夫=姑父", "父妹夫=姑父", "母兄妻=舅妈", "母弟妻=舅妈",
                "母姐夫=姨父", "母妹夫=姨父", "儿儿儿=曾孙", "儿儿女=曾孙女", "兄儿妻=侄媳", "弟儿妻=侄媳", "兄女夫=侄女婿", "弟女夫=侄女婿"};
        // Each entry is chain=title.
        for (String t : titles) {
            // Splits at the first '=': "父父=爷爷" gives key 父父 and title 爷爷. A repeated chain would
            // keep the later title.
            TITLES.put(t.substring(0, t.indexOf('=')), t.substring(t.indexOf('=') + 1));
        }
    }

    @Override
    protected void initView() {
        ImmersiveView(true);
        initTopLayout();
        initIntentData();
        mTopTitle.setVisibility(View.VISIBLE);
        mTopTitle.setText(mTitleStr);
        mChainTv = $findViewById(R.id.app_tools_relative_chain);
        mResultTv = $findViewById(R.id.app_tools_relative_result);
        for (int id : RELATION_IDS) {
            $findViewById(id).setOnClickListener(this::widgetClick);
        }
        $findViewById(R.id.app_tools_relative_back).setOnClickListener(this::widgetClick);
        $findViewById(R.id.app_tools_relative_clear).setOnClickListener(this::widgetClick);
    }

    @Override
    protected void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.app_tools_relative_back:
                if (mChain.length() > 0) {
                    mChain.deleteCharAt(mChain.length() - 1);
                }
                break;
            case R.id.app_tools_relative_clear:
                mChain.setLength(0);
                break;
            default:
                // Only the relation buttons reach this branch, each adding one letter.
                mChain.append(((Button) v).getText());
                break;
        }
        showChain();
    }

    private void showChain() {
        String chain = mChain.toString();
        // The lookbehind and lookahead put 的 between every pair of letters, so 父父母 shows as 父的父的母.
        mChainTv.setText(chain.replaceAll("(?<=.)(?=.)", "的"));
        // An empty chain clears the result; otherwise relativeTitle would show 自己 before any
        // button is pressed.
        if (chain.isEmpty()) {
            mResultTv.setText("");
            return;
        }
        String title = relativeTitle(chain);
        LogUtils.d("ToolsRelativeActivity----" + chain + " -> " + title);
        mResultTv.setText(title != null ? title : getString(R.string.tools_relative_unknown));
    }

    /**
     * The title of a chain of relation letters (父, 母, 兄, 弟, 姐, 妹, 夫, 妻, 儿, 女), seen from
     * oneself; null when the chain cannot be named.
     */
    public static String relativeTitle(String chain) {
        String c = chain;
        boolean shortened = true;
        // Passes repeat until one changes nothing. Every rule shortens c by one or two letters, so
        // the loop ends.
        while (shortened) {
            shortened = false;
            for (String rule : SHORTEN) {
                // A rule rewrites only its first match in a pass; the next pass catches any later
                // one.
                int at = c.indexOf(rule.substring(0, 2));
                if (at >= 0) {
                    // For example, 父兄父 becomes 父父 (爷爷), and 妻夫父 becomes 父 because 妻夫 is removed.
                    c = c.substring(0, at) + rule.substring(2) + c.substring(at + 2);
                    shortened = true;
                }
            }
        }
        // Chains that cancel out, such as 夫妻, arrive here empty.
        if (c.isEmpty()) {
            return "自己";
        }
        // The cousin rule is checked before TITLES, so a TITLES entry for one of these
        // three-letter chains would never be used. For example, 父兄儿 gives 堂兄弟 and 母姐女 gives 表姐妹.
        if (c.matches("[父母][兄弟姐妹][儿女]")) {
            // Children of the father's brothers are 堂, of his sisters and the mother's siblings 表.
            return (c.charAt(0) == '父' && "兄弟".indexOf(c.charAt(1)) >= 0 ? "堂" : "表")
                    + (c.charAt(2) == '儿' ? "兄弟" : "姐妹");
        }
        // This returns null for any chain that is not a key, such as 父父父父.
        return TITLES.get(c);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_tools_relative_layout;
    }
}
