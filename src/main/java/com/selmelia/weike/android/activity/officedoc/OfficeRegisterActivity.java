/*
 * Runs the screen where a user registers an incoming document and then either forwards it directly
 * or starts a document flow. onCreate hides the form and calls requestDoc. When its response
 * arrives, requestDoc fills in default choices and builds one picker dialog per field, then calls
 * initView. initView shows the form and wires each field to its picker. Each picker writes both
 * the visible text and an id field, and validate, requestRegister and startFlow later send those
 * id fields to the server. The isCommit flag records whether a submit succeeded, and every exit
 * path hands it back to the caller.
 */
package com.selmelia.weike.android.activity.officedoc;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.selmelia.andframe.bigapple.ioc.InjectView;
import com.selmelia.andframe.bigapple.utils.Validators;
import com.selmelia.weike.android.R;
import com.selmelia.weike.android.activity.OfficeBaseActivity;
import com.selmelia.weike.android.asynctask.BaseHttpTask;
import com.selmelia.weike.android.entity.Params;
import com.selmelia.weike.android.entity.Results;
import com.selmelia.weike.android.entity.officedoc.OfficeRegister;
import com.selmelia.weike.android.entity.officedoc.StepType;
import com.selmelia.weike.android.interfaces.AsyncTaskDataCallback;
import com.selmelia.weike.android.interfaces.AsyncTaskFailCallback;
import com.selmelia.weike.android.interfaces.AsyncTaskSuccessCallback;
import com.selmelia.weike.android.interfaces.NoDoubleClickListener;
import com.selmelia.weike.android.util.ContextUtils;
import com.selmelia.weike.android.util.DisplayUtils;
import com.selmelia.weike.android.util.JsonEntityUtils;
import com.selmelia.weike.android.util.StringUtil;
import com.selmelia.weike.android.util.ToastUtils;
import com.selmelia.weike.android.util.alterdialog.CommonDialogUtils;
import com.selmelia.weike.android.util.popupwindow.OfficePopupWindowUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class OfficeRegisterActivity extends OfficeBaseActivity {

    @InjectView(R.id.rootView)
    private ScrollView rootView;

    @InjectView(R.id.title)
    private TextView title;

    /**
     * Sub-app codes from the launching intent. This may be null, and initView only checks it for
     * the entry W0504 to decide whether direct forwarding is offered.
     */
    private String[] subApps;

    /**
     * Id of the document being registered. initData replaces a missing extra with an empty string,
     * so every request always carries an archId value.
     */
    private String archId;

    /**
     * Becomes true only after a successful register or flow request. It is returned under
     * IS_COMMIT whether the user leaves by the return button or by back.
     */
    private boolean isCommit;

    /**
     * Year, month and day used to open the date picker. The month is zero-based, as DatePicker
     * reports it. They start at today and are overwritten by each date the user picks.
     */
    private int mYear;

    private int mMonth;

    private int mDay;

    @InjectView(R.id.returnBtn)
    private RelativeLayout returnBtnLayout;

    // 办理方式
    @InjectView(R.id.method)
    private TextView method;

    // 办理方式选择器
    private Dialog methodDialog;

    @InjectView(R.id.methodArea)
    private RelativeLayout methodArea;

    // 办理限时
    @InjectView(R.id.time)
    private TextView time;

    // 办理限时选择器
    private static final int DATE_DIALOG = 1;

    /**
     * Deadline sent as superviseTime, in the form year-month-day with a one-based month and no
     * zero padding. It stays null until a date is picked, and null means the parameter is left
     * out.
     */
    private String superviseTime;

    // 存档推送
    @InjectView(R.id.saveDoc)
    private TextView saveDoc;

    /**
     * Trimmed text of the suggest box. It is read only when a submit button is pressed, right
     * before the request is built.
     */
    private String receiveAnnotations;

    /**
     * Id of the chosen record type. There is no default, so it remains null unless the user picks
     * one, and the requests then omit it.
     */
    private String recordType;

    /**
     * "1" or "0", taken from the archive-push picker, with "1" as the default. Both requests send
     * savePeriod only when this is "1".
     */
    private String pushArchive;

    // 存档推送选择器
    private Dialog sendDocDialog;

    // 保存期限
    @InjectView(R.id.saveTime)
    private TextView saveTime;

    // 保存期限选择器
    private Dialog savePeriodsDialog;

    /**
     * Id of the chosen save period. It defaults to the first period the server returns. validate
     * requires it whatever pushArchive holds.
     */
    private String savePeriod;

    @InjectView(R.id.flowType)
    private TextView flowType;

    private Dialog flowDialog;

    /**
     * Id of the chosen flow. It is preset only when the server's defaultId matches an entry in the
     * flow list, and the flow button refuses to submit while it is empty.
     */
    private String flowId;

    // 公文类型
    @InjectView(R.id.officeType)
    private TextView officeType;

    // 公文类型选择器
    private Dialog recordTypesDialog;

    /**
     * "1" for 督办 or "0" for 阅办. requestDoc presets it to "0", so validate's empty check only fails
     * before that response arrives.
     */
    private String supervise;

    @InjectView(R.id.frameHead)
    private RelativeLayout frameHead;

    @InjectView(R.id.suggest)
    private EditText suggest;

    // 流转按钮
    @InjectView(R.id.flowBtn)
    private Button flowBtn;

    // 直接转发按钮
    @InjectView(R.id.saveBtn)
    private Button saveBtn;

    @InjectView(R.id.saveBtnArea)
    private RelativeLayout saveBtnArea;

    /**
     * Computed in initView from subApps. It decides whether the direct-forward button is visible,
     * whether a confirmation dialog appears, and where a successful register navigates.
     */
    private boolean hasForwardAuth;

    private static final String TAG = OfficeRegisterActivity.class.getSimpleName();

    public static final String IS_COMMIT = "isCommit";

    public static final String ARCH_ID = "archId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.officedoc_register);
        // The form stays hidden until requestDoc's success callback reaches initView. If the
        // response object is null, the form is never shown.
        rootView.setVisibility(View.GONE);

        initData();

        initTitle();

        requestDoc();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Android calls this through showDialog(DATE_DIALOG) and keeps the dialog it returns. The
        // picker therefore opens on the date held in mYear, mMonth and mDay when it is first
        // shown. Any other id returns null.
        Dialog dialog = null;
        switch (id) {
            case DATE_DIALOG:
                dialog = new DatePickerDialog(this,
                        AlertDialog.THEME_HOLO_LIGHT, mDateListener,
                        mYear, mMonth, mDay);
                break;
        }
        return dialog;
    }

    private void initData() {
        Intent intent = getIntent();
        // Both extras may be absent. subApps stays null, while archId is normalised to "" just
        // below.
        subApps = intent.getStringArrayExtra("subApps");
        archId = intent.getStringExtra(ARCH_ID);
        if (archId == null) {
            archId = "";
        }

        // Seeds the picker with today's date, so opening it before any choice starts at the
        // current day.
        Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);
    }

    private void initTitle() {
        returnBtnLayout.setVisibility(View.VISIBLE);
        returnBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same result as onBackPress: RESULT_OK with the isCommit flag, so the caller can
                // tell whether anything was submitted before closing.
                Intent intent = new Intent();
                intent.putExtra(IS_COMMIT, isCommit);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        title.setText("登记");
    }

    @Override
    protected void onBackPress() {
        Intent intent = new Intent();
        intent.putExtra(IS_COMMIT, isCommit);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Keeps two formats of the picked date. For example, month index 2 and day 7 produce "-3-7" in
     * superviseTime and "3月7日" in the label, because DatePicker months start at 0.
     */
    private DatePickerDialog.OnDateSetListener mDateListener = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            superviseTime = mYear + "-" + (mMonth + 1) + "-" + mDay;
            time.setText(mYear + "年" + (mMonth + 1) + "月" + mDay + "日");
            time.setTextColor(getResources().getColor(R.color.color_main_text));
        }
    };

    private void requestDoc() {
        // Loads the lists behind the pickers. The JSON is turned into an OfficeRegister by the
        // data callback below, and the success callback then receives it through
        // results.getObject().
        BaseHttpTask task = new BaseHttpTask(OfficeRegisterActivity.this, true, true);
        task.setAsyncTaskSuccessCallback(new AsyncTaskSuccessCallback() {
            @Override
            public void successCallback(Results results) {
                OfficeRegister officeRegister = (OfficeRegister) results.getObject();
                // Every default and picker below is set up only when the parsed object is
                // non-null. Otherwise nothing happens, and initView is never reached.
                if (officeRegister != null) {
                    final List<StepType> recordTypes = officeRegister.getRecordTypes();
                    final List<StepType> savePeriods = officeRegister.getSavePeriods();
                    final List<StepType> flowList = officeRegister.getFlowList();
                    String defaultId = officeRegister.getDefaultId();
                    List<String> flowIds = new ArrayList<String>();
                    // Collects flow ids in list order so the position of defaultId matches
                    // flowList.
                    for (StepType stepType : flowList) {
                        flowIds.add(stepType.getThisId());
                    }
                    // Position of the server's default flow within flowList, built in the same
                    // order. For example, with ids [a, b, c] and defaultId b, index is 1. It is -1
                    // when there is no match.
                    int index = flowIds.indexOf(defaultId);

                    // When the server sends save periods, the first one is preselected both on
                    // screen and in savePeriod. When it sends none, savePeriodsDialog stays null
                    // and validate blocks both submit buttons.
                    if (!Validators.isEmpty(savePeriods)) {
                        saveTime.setText(savePeriods.get(0).getContent());
                        saveTime.setTextColor(getResources().getColor(R.color.color_main_text));
                        savePeriod = savePeriods.get(0).getThisId();
                        OfficePopupWindowUtils.OnPopupItemClick savePeriodsListener = new OfficePopupWindowUtils.OnPopupItemClick() {
                            @Override
                            public void onClick(int resultCode, int index)
                            {
                                // Each picker callback uses its index as a position in the same
                                // list that was handed to showWheelChoose, so the two must stay
                                // paired.
                                saveTime.setText(savePeriods.get(index).getContent());
                                saveTime.setTextColor(getResources().getColor(R.color.color_main_text));
                                savePeriod = savePeriods.get(index).getThisId();
                            }
                        };
                        savePeriodsDialog = OfficePopupWindowUtils.showWheelChoose(OfficeRegisterActivity.this, null, savePeriodsListener,
                                savePeriods, false);
                    }

                    // Record type has no preselection. Only the picker is built, and officeType
                    // keeps its placeholder until the user chooses.
                    if (!Validators.isEmpty(recordTypes)) {
                        OfficePopupWindowUtils.OnPopupItemClick recordTypesListener = new OfficePopupWindowUtils.OnPopupItemClick() {
                            @Override
                            public void onClick(int resultCode, int index) {
                                recordType = recordTypes.get(index).getThisId();
                                officeType.setText(recordTypes.get(index).getContent());
                                officeType.setTextColor(getResources().getColor(R.color.color_main_text));
                            }
                        };
                        recordTypesDialog = OfficePopupWindowUtils.showWheelChoose(OfficeRegisterActivity.this, null,
                                recordTypesListener, recordTypes, false);
                    }

                    if (!Validators.isEmpty(flowList)) {
                        // The flow label and flowId are preset only for a matched default. With
                        // index -1 the user has to choose a flow before the flow button will
                        // submit.
                        if (index != -1) {
                            flowType.setText(flowList.get(index).getContent());
                            flowType.setTextColor(getResources().getColor(R.color.color_main_text));
                            flowId = flowList.get(index).getThisId();
                        }
                        OfficePopupWindowUtils.OnPopupItemClick flowListener = new OfficePopupWindowUtils.OnPopupItemClick() {
                            @Override
                            public void onClick(int resultCode, int index) {
                                flowType.setText(flowList.get(index).getContent());
                                flowType.setTextColor(getResources().getColor(R.color.color_main_text));
                                flowId = flowList.get(index).getThisId();
                            }
                        };
                        // Unlike the other pickers, this call also receives the default index,
                        // which is -1 when there was no match.
                        flowDialog = OfficePopupWindowUtils.showWheelChoose(OfficeRegisterActivity.this, null, flowListener, flowList,
                                index, false);
                    }

                    // The method choices are fixed on the client. Position 0 is 督办 with id "1" and
                    // position 1 is 阅办 with id "0". The label and supervise are preset to 阅办 to
                    // match.
                    final List<StepType> methodList = new ArrayList<StepType>();
                    methodList.add(new StepType("督办", "1"));
                    methodList.add(new StepType("阅办", "0"));
                    method.setText("阅办");
                    method.setTextColor(getResources().getColor(R.color.color_main_text));
                    supervise = "0";
                    OfficePopupWindowUtils.OnPopupItemClick methodListener = new OfficePopupWindowUtils.OnPopupItemClick() {
                        @Override
                        public void onClick(int resultCode, int index) {
                            method.setText(methodList.get(index).getContent());
                            method.setTextColor(getResources().getColor(R.color.color_main_text));
                            supervise = methodList.get(index).getThisId();
                        }
                    };
                    methodDialog = OfficePopupWindowUtils.showWheelChoose(OfficeRegisterActivity.this, null, methodListener, methodList, false);

                    // The archive-push choices are also fixed: 是 with "1" and 否 with "0". The
                    // default 是 matches pushArchive "1".
                    final List<StepType> sendDocList = new ArrayList<StepType>();
                    StepType yes = new StepType("是", "1");
                    StepType no = new StepType("否", "0");
                    sendDocList.add(yes);
                    sendDocList.add(no);
                    saveDoc.setText("是");
                    saveDoc.setTextColor(getResources().getColor(R.color.color_main_text));
                    pushArchive = "1";
                    OfficePopupWindowUtils.OnPopupItemClick saveDocListener = new OfficePopupWindowUtils.OnPopupItemClick() {
                        @Override
                        public void onClick(int resultCode, int index) {
                            saveDoc.setText(sendDocList.get(index).getContent());
                            saveDoc.setTextColor(getResources().getColor(R.color.color_main_text));
                            pushArchive = sendDocList.get(index).getThisId();
                            // Choosing 否 hides the save-period field but keeps savePeriod. The
                            // requests still leave it out, because they check pushArchive rather
                            // than visibility.
                            if ("否".equals(saveDoc.getText().toString())) {
                                saveTime.setVisibility(View.GONE);
                            } else {
                                saveTime.setVisibility(View.VISIBLE);
                            }
                        }
                    };
                    sendDocDialog = OfficePopupWindowUtils.showWheelChoose(OfficeRegisterActivity.this, null, saveDocListener,
                            sendDocList, false);
                    // Runs last, after every default and dialog field has been assigned, so the
                    // click handlers it installs find the dialogs ready.
                    initView();
                }
            }
        });
        task.setAsyncTaskFailCallback(new AsyncTaskFailCallback() {
            @Override
            public void failCallback(Results results) {
                // Failures show the server message only when there is one. The form stays hidden
                // in that case, because initView is never called.
                if (!Validators.isEmpty(results.getMessage())) {
                    ToastUtils.displayTextShort(OfficeRegisterActivity.this, results.getMessage());
                }
            }
        });
        task.setAsyncTaskDataCallback(new AsyncTaskDataCallback() {
            @Override
            public Object dataCallback(JSONObject jsonObject) throws JSONException {
                return JsonEntityUtils.remoteToRegisterOfficedoc(jsonObject);
            }
        });
        // The three Params are passed to execute in a fixed order: the login ticket, then the
        // endpoint URL, then the form fields.
        Params params = new Params(getLoginedUser().getTicket());
        String httpUrl = getLoginedUser().getOaApiDomain() + "/remote/openapi/office/remoteToRegisterOfficedoc";
        Params urlParams = new Params(httpUrl);
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("archId", archId);
        paramsMap.put("unitId", getLoginedUser().getSchoolId());
        paramsMap.put("userId", getLoginedUser().getSyncUserId());
        Params dataParams = new Params(paramsMap);
        task.execute(params, urlParams, dataParams);
    }

    private void initView() {
        // Reveals the form that onCreate hid. It is called only from requestDoc's success path.
        rootView.setVisibility(View.VISIBLE);

        // Direct forwarding is allowed only when subApps contains the exact entry W0504. A null or
        // empty array disables it.
        if (!Validators.isEmpty(subApps)) {
            boolean hasForward = false;
            for (String subApp : subApps) {
                if ("W0504".equals(subApp)) {
                    hasForward = true;
                    break;
                }
            }
            hasForwardAuth = hasForward;
        } else {
            hasForwardAuth = false;
        }

        if (hasForwardAuth) {
            saveBtnArea.setVisibility(View.VISIBLE);
            // The same saveBtn submits through requestRegister in both cases. When forwarding is
            // allowed it is visible and relabelled. Otherwise its whole area is hidden.
            saveBtn.setText("跳过流转直接转发");
        } else {
            saveBtnArea.setVisibility(View.GONE);
        }

        method.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click handler checks its dialog for null, because a dialog exists only when
                // requestDoc built it.
                if (methodDialog != null) {
                    methodDialog.show();
                }

            }
        });

        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the activity's managed-dialog mechanism, which ends in onCreateDialog with
                // DATE_DIALOG.
                showDialog(DATE_DIALOG);
            }
        });

        saveDoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sendDocDialog != null) {
                    sendDocDialog.show();
                }
            }
        });

        saveTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (savePeriodsDialog != null) {
                    savePeriodsDialog.show();
                }
            }
        });

        officeType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordTypesDialog != null) {
                    recordTypesDialog.show();
                }
            }
        });

        flowType.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (flowDialog != null) {
                    flowDialog.show();
                }
            }
        });

        saveBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 校验是否有网络
                if (validate()) {
                    // The annotation limit is measured with StringUtil.getRealLength, not with
                    // String.length. A text whose real length is over 1000 is rejected with a
                    // toast and no request.
                    receiveAnnotations = suggest.getEditableText().toString().trim();
                    if (StringUtil.getRealLength(receiveAnnotations) > 1000) {
                        ToastUtils.displayTextShort(OfficeRegisterActivity.this, "登记意见不能超过500个汉字");
                    } else {
                        // With forward permission, a confirmation dialog comes first, and its OK
                        // button passes that dialog to requestRegister so it can close on success.
                        // Without the permission the request goes out straight away with no
                        // dialog.
                        if (hasForwardAuth) {
                            CommonDialogUtils.OkOnclickListner okListener = new CommonDialogUtils.OkOnclickListner() {
                                @Override
                                public void onClick(View view, DialogInterface dialog, int which) {
                                    requestRegister(dialog);
                                }
                            };
                            CommonDialogUtils.CancelOnclickListner cancelListener = new CommonDialogUtils.CancelOnclickListner() {
                                @Override
                                public void onClick(View view, DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            };
                            CommonDialogUtils.show(OfficeRegisterActivity.this, "此次转发会跳过流程直接转发\n是否确定转发?", null, "确定", okListener, "取消", cancelListener, "",
                                    null);
                        } else {
                            requestRegister(null);
                        }
                    }
                }
            }
        });

        flowBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (validate()) {
                    // The flow path needs everything validate checks, plus a chosen flowId. After
                    // that it applies the same annotation-length rule as the register path.
                    if (Validators.isEmpty(flowId)) {
                        ToastUtils.displayTextShort(OfficeRegisterActivity.this, "请选择收文流程");
                    } else {
                        receiveAnnotations = suggest.getEditableText().toString().trim();
                        if (StringUtil.getRealLength(receiveAnnotations) > 1000) {
                            ToastUtils.displayTextShort(OfficeRegisterActivity.this, "登记意见不能超过500个汉字");
                        } else {
                            startFlow();
                        }
                    }
                }
            }
        });
        // These three measurements are taken once, when initView runs. Only the child view heights
        // are read later, after layout.
        int screenHeight = DisplayUtils.getDisplayMetrics().heightPixels;
        int navigationBarHeight = DisplayUtils.getNavigationBarHeight(this);
        int statusBarHeight = DisplayUtils.getStatusBarHeight(this);

        saveBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call. Setting the height below triggers
                // another layout, and without the removal the resize would run again on each pass.
                saveBtn.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int topBlockHeight = findViewById(R.id.topBlock).getHeight();
                int itemHeight = methodArea.getHeight();
                int saveBtnHeight = findViewById(R.id.saveBtnArea).getHeight();
                int titleHeight = frameHead.getHeight();
                // Gives the suggest box the screen height left after the bars, title, two top
                // blocks, six rows, the save area and seven 0.5dp dividers. For example: 1920 - 72
                // - 0 - 144 - 2×30 - 6×120 - 150 - 7×1 = 767 px.
                int height = screenHeight - statusBarHeight - navigationBarHeight - titleHeight - topBlockHeight * 2 - itemHeight * 6
                        - saveBtnHeight - DisplayUtils.getPxByDp(OfficeRegisterActivity.this, 0.5f) * 7;
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) suggest.getLayoutParams();
                params.height = height;
                suggest.setLayoutParams(params);
            }
        });
    }

    // 校验
    private boolean validate() {
        // The checks run in order and only the first failure is shown: network first, then
        // supervise, pushArchive and savePeriod. It returns true only when all of them pass.
        if (!ContextUtils.hasNetwork(OfficeRegisterActivity.this)) {
            ToastUtils.displayTextShort(OfficeRegisterActivity.this, "请先连接WIFI或蜂窝网络");
        } else if (Validators.isEmpty(supervise)) {
            ToastUtils.displayTextShort(OfficeRegisterActivity.this, "请选择办理方式");
        } else if (Validators.isEmpty(pushArchive)) {
            ToastUtils.displayTextShort(OfficeRegisterActivity.this, "请选择推送存档");
        } else if (Validators.isEmpty(savePeriod)) {
            ToastUtils.displayTextShort(OfficeRegisterActivity.this, "请选择保存期限");
        } else {
            return true;
        }
        return false;
    }

    private void requestRegister(final DialogInterface dialog) {
        // The data callback below returns null, so this request is judged only by whether it
        // succeeds or fails, and no response object is used.
        BaseHttpTask registerTask = new BaseHttpTask(OfficeRegisterActivity.this, true, true);
        registerTask.setAsyncTaskSuccessCallback(new AsyncTaskSuccessCallback() {
            @Override
            public void successCallback(Results results) {
                // The confirmation dialog closes only when the request succeeds. After a failure
                // it stays open, so the user can press OK again.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The forwarding branch opens the transmit screen without finishing this one.
                // Returning here later still reports isCommit true.
                isCommit = true;
                if (hasForwardAuth) {
                    Intent intent = new Intent(OfficeRegisterActivity.this, OfficeDocTransmitActivity.class);
                    intent.putExtra(ARCH_ID, archId);
                    startActivity(intent);
                } else {
                    // Without forward permission, the app navigates to the work list with "7" and
                    // closes this screen. The flow path passes "0" instead.
                    goWorkList(OfficeRegisterActivity.this, "7", true);
                    finish();
                }
            }
        });
        registerTask.setAsyncTaskFailCallback(new AsyncTaskFailCallback() {
            @Override
            public void failCallback(Results results) {
                if (!Validators.isEmpty(results.getMessage())) {
                    ToastUtils.displayTextShort(OfficeRegisterActivity.this, results.getMessage());
                }
            }
        });
        registerTask.setAsyncTaskDataCallback(new AsyncTaskDataCallback() {
            @Override
            public Object dataCallback(JSONObject jsonObject) throws JSONException {
                return null;
            }
        });
        Params params = new Params(getLoginedUser().getTicket());
        String httpUrl = getLoginedUser().getOaApiDomain() + "/remote/openapi/office/remoteDoRegisterOfficedoc";
        Params urlParams = new Params(httpUrl);
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("archId", archId);
        paramsMap.put("pushArchive", pushArchive);
        // Optional fields are added only when they are non-empty. pushArchive and supervise are
        // always sent, which is why validate requires them.
        if (!Validators.isEmpty(receiveAnnotations)) {
            paramsMap.put("receiveAnnotations", receiveAnnotations);
        }
        if (!Validators.isEmpty(recordType)) {
            paramsMap.put("recordType", recordType);
        }
        // The order here depends on validate having run first. A null pushArchive would make this
        // equals call throw.
        if (pushArchive.equals("1")) {
            paramsMap.put("savePeriod", savePeriod);
        }
        paramsMap.put("supervise", supervise);
        if (!Validators.isEmpty(superviseTime)) {
            paramsMap.put("superviseTime", superviseTime);
        }
        paramsMap.put("unitId", getLoginedUser().getSchoolId());
        paramsMap.put("userId", getLoginedUser().getSyncUserId());
        Params dataParams = new Params(paramsMap);
        registerTask.execute(params, urlParams, dataParams);
    }

    private void startFlow() {
        BaseHttpTask task = new BaseHttpTask(OfficeRegisterActivity.this, true, true);
        // A successful flow start marks the document committed, opens the work list with "0" and
        // finishes. Unlike requestRegister, no data callback is set on this task.
        task.setAsyncTaskSuccessCallback(new AsyncTaskSuccessCallback() {
            @Override
            public void successCallback(Results results) {
                isCommit = true;
                goWorkList(OfficeRegisterActivity.this, "0", true);
                finish();
            }
        });
        task.setAsyncTaskFailCallback(new AsyncTaskFailCallback() {
            @Override
            public void failCallback(Results results) {
                if (!Validators.isEmpty(results.getMessage())) {
                    ToastUtils.displayTextShort(OfficeRegisterActivity.this, results.getMessage());
                }
            }
        });
        Params params = new Params(getLoginedUser().getTicket());
        String httpUrl = getLoginedUser().getOaApiDomain() + "/remote/openapi/office/remoteDoReFlowOfficedoc";
        Params urlParams = new Params(httpUrl);
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("archId", archId);
        // Carries the same fields as requestRegister, plus the flowId that the flow button has
        // already checked is non-empty.
        paramsMap.put("flowId", flowId);
        paramsMap.put("pushArchive", pushArchive);
        if (!Validators.isEmpty(receiveAnnotations)) {
            paramsMap.put("receiveAnnotations", receiveAnnotations);
        }
        if (!Validators.isEmpty(recordType)) {
            paramsMap.put("recordType", recordType);
        }
        if (pushArchive.equals("1")) {
            paramsMap.put("savePeriod", savePeriod);
        }
        paramsMap.put("supervise", supervise);
        if (!Validators.isEmpty(superviseTime)) {
            paramsMap.put("superviseTime", superviseTime);
        }
        paramsMap.put("unitId", getLoginedUser().getSchoolId());
        paramsMap.put("userId", getLoginedUser().getSyncUserId());
        Params dataParams = new Params(paramsMap);
        task.execute(params, urlParams, dataParams);
    }
}
