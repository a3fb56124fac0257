/*
 * Connects a host activity to a service in one of two target packages, picked by the primary flag.
 * connect first checks that the package is installed and shows a dialog if it is not. Otherwise it
 * shows a shared progress dialog and reuses or creates a ServiceSession, which is cached both here
 * and on the host activity. If the activity is ready, the session is started with the handler;
 * otherwise it is bound through a ServiceConnectionImpl whose outcome goes to a DelegateHolder.
 * The connecting flag blocks overlapping connect calls and is cleared whenever a failure or alert
 * dialog is shown.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.dallalor.mansori.App;

import java.nio.charset.StandardCharsets;
import java.util.List;

public final class PackageInstaller
{
    /**
     * Session reused by later connect calls; it is filled from the host activity's cache on first
     * use.
     */
    public ServiceSession service;
    public final ConnectHandler handler;
    /**
     * Set while a connect attempt is in progress; connect returns at once while it is true.
     */
    public boolean connecting;
    public boolean primary;
    /**
     * context and activity are both set to the same host activity.
     */
    public final HostActivity context;
    public final String targetPackage;
    public String label;
    public final HostActivity activity;
    public final InstallCallback config;

    {
        // label and primary are overwritten by the constructor from the settings object;
        // connecting starts false.
        label = "";
        primary = true;
        connecting = false;
        handler = new ConnectHandler(this, 0xF);
    }

    public PackageInstaller(HostActivity hostActivity, String targetPackage, PaymentChecker settings, InstallCallback configStore) {
        // Parameters
        this.targetPackage = targetPackage;
        this.activity = hostActivity;
        this.config = configStore;

        // Instance field initialization
        this.label = settings.label;
        this.context = hostActivity;
        StringDecoder.decode(new byte[] {}, new byte[] {});
        StringDecoder.decode(new byte[] {}, new byte[] {});
        this.primary = settings.primary;
        int state = App.state;
    }

    public final void showAlert(String paramString)
    {
        // Any progress dialog is hidden first so the alert is not left behind it.
        showProgress(false);

        HostActivity localApp = context;

        Object localObject = new DialogBuilder(localApp);
        DialogParams params = ((DialogBuilder) localObject).params;
        params.title = paramString;
        params.cancelable = false;

        // XOR-decode with the repeating 8-byte key
        byte[] encoded = new byte[] {};
        byte[] key = new byte[] {};
        for (int i = 0, j = 0; i < encoded.length; i++, j++) {
            if (j >= key.length) {
                j = 0;
            }
            encoded[i] ^= key[j];
        }

        String decodedString = new String(encoded, StandardCharsets.UTF_8);
        params.message = decodedString;

        ((DialogBuilder)localObject).create().show();
        // Clearing the flag after the alert is shown lets connect be tried again.
        connecting = false;
    }

    public final void showProgress(boolean paramBoolean)
    {
        // The ProgressDialog lives on the host activity, so every installer sharing that activity
        // shows and hides the same dialog.
        HostActivity localApp1 = activity;
        if (paramBoolean) {
            // Created lazily the first time either branch runs. The hide branch builds it too, so
            // later calls find it set.
            if (localApp1.progressDialog == null)
            {
                ProgressDialog dialog = localApp1.progressDialog = new ProgressDialog(localApp1);

                // XOR-decode with the repeating 8-byte key
                byte[] encoded = new byte[] {};
                byte[] key = new byte[] {};
                for (int i = 0, j = 0; i < encoded.length; i++, j++) {
                    if (j >= key.length) {
                        j = 0;
                    }
                    encoded[i] ^= key[j];
                }

                String decodedString = new String(encoded, StandardCharsets.UTF_8);


                dialog.setMessage(decodedString);
                // Not cancelable, so the user cannot dismiss it with the back key while the
                // connection is pending.
                localApp1.progressDialog.setCancelable(false);
            }
            localApp1.progressDialog.show();
            return;
        }
        if (localApp1.progressDialog == null)
        {
            ProgressDialog dialog = localApp1.progressDialog = new ProgressDialog(localApp1);

            // XOR-decode with the repeating 8-byte key
            byte[] encoded = new byte[] {};
            byte[] key = new byte[] {};
            for (int i = 0, j = 0; i < encoded.length; i++, j++) {
                if (j >= key.length) {
                    j = 0;
                }
                encoded[i] ^= key[j];
            }

            String decodedString = new String(encoded, StandardCharsets.UTF_8);


            dialog.setMessage(decodedString);
            localApp1.progressDialog.setCancelable(false);
        }
        // hide keeps the dialog object for the next show, unlike dismiss.
        localApp1.progressDialog.hide();
    }

    public final void connect()
    {
        int state = App.state;

        // Guards against overlapping attempts. The flag is set before any check so that a second
        // call during this one returns.
        if (connecting)
            return;

        connecting = true;
        String pkg;

        // primary selects which of the two target package names is checked.
        if (primary) {
            // XOR-decode with the repeating 8-byte key
            byte[] encoded = new byte[] {};
            byte[] key = new byte[] {};
            for (int i = 0, j = 0; i < encoded.length; i++, j++) {
                if (j >= key.length) {
                    j = 0;
                }
                encoded[i] ^= key[j];
            }

            pkg = new String(encoded, StandardCharsets.UTF_8);

        } else {
            // XOR-decode with the repeating 8-byte key
            byte[] encoded = new byte[] {};
            byte[] key = new byte[] {};
            for (int i = 0, j = 0; i < encoded.length; i++, j++) {
                if (j >= key.length) {
                    j = 0;
                }
                encoded[i] ^= key[j];
            }

            pkg = new String(encoded, StandardCharsets.UTF_8);
        }

        Context ctx = context;
        PackageManager pm = ctx.getPackageManager();

        try {
            // getPackageInfo throws NameNotFoundException when the package is unknown. A package
            // that is known but lacks FLAG_INSTALLED, such as one removed for this user, takes the
            // same dialog path below.
            PackageInfo pkgInfo = pm.getPackageInfo(pkg, 0);
            ApplicationInfo appInfo = pkgInfo.applicationInfo;
            if ((appInfo.flags & ApplicationInfo.FLAG_INSTALLED) == 0) {
                connecting = false;
                DialogBuilder builder = new DialogBuilder(ctx);
                String title = StringDecoder.decode(new byte[] {}, new byte[] {});
                DialogParams params = builder.params;
                params.title = title;
                params.positive = StringDecoder.decode(new byte[] {}, new byte[] {});
                // Only a positive button is set; the negative one is cleared.
                params.negative = null;
                builder.create().show();
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Target package not found
            connecting = false;
            DialogBuilder builder = new DialogBuilder(ctx);
            String title = StringDecoder.decode(new byte[] {}, new byte[] {});
            DialogParams params = builder.params;
            params.title = title;
            params.positive = StringDecoder.decode(new byte[] {}, new byte[] {});
            params.negative = null;
            builder.create().show();
            return;
        }


        // Shown only after the installation check passes, so the failure paths above return
        // without showing it.
        showProgress(true);
        ServiceSession svc = service;
        // Target package is installed

        HostActivity app = activity;
        // Lookup order is this instance's field, then the activity's cachedService, then a new
        // session stored in both, so installers on one activity share a session.
        if (svc == null) {
            svc = app.cachedService;
            if (svc == null) {
                String label = this.label;
                if (primary) {
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    StringDecoder.decode(new byte[] {}, new byte[] {});
                    app.cachedService = new ServiceSession(app, label, new String[] {});
                } else {
                    app.cachedService = new ServiceSession(app, label, new String[] {});
                }
            }
            svc = app.cachedService;
            service = svc;
        }

        // When the activity is ready, the session is started with the handler; otherwise binding
        // goes through the code below.
        boolean ready = app.ready;
        if (ready) {
            svc.start(this.handler);
        } else {
            ServiceSession sessionObj = svc;
            PackageInstaller packageInstaller = this;
            // Receives the binding outcome for this installer, including the no-service case
            // reported below.
            DelegateHolder delegateHolder = new DelegateHolder(packageInstaller, 0x10);

            Context ctx2 = sessionObj.context;
            String[] serviceArgs = sessionObj.args;
            boolean serviceBound = sessionObj.bound;
            // Binding happens only once per session; an attempt while already bound throws
            // IllegalStateException instead.
            if (!serviceBound) {
                StringDecoder.decode(new byte[] {}, new byte[] {});
                sessionObj.connection = new ServiceConnectionImpl(sessionObj, delegateHolder);
                String serviceAction = serviceArgs[0];
                Intent bindIntent = new Intent(serviceAction);
                bindIntent.setPackage(serviceArgs[1]);
                PackageManager serviceCheckPm = ctx2.getPackageManager();
                // Resolving the intent first lets a missing service be reported as a state change
                // rather than a failed bind.
                List<ResolveInfo> resolveInfos = serviceCheckPm.queryIntentServices(bindIntent, 0);
                if (resolveInfos == null || resolveInfos.isEmpty()) {
                    String errorMsg = StringDecoder.decode(new byte[] {}, new byte[] {});
                    delegateHolder.handleStateChange(new StateChange(3, errorMsg));
                } else {
                    // Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if it is not
                    // already running.
                    ctx2.bindService(bindIntent, sessionObj.connection, 1);
                }
            } else {
                // XOR-decode with the repeating 8-byte key
                byte[] encoded = new byte[] {};
                byte[] key = new byte[] {};
                for (int i = 0, j = 0; i < encoded.length; i++, j++) {
                    if (j >= key.length) {
                        j = 0;
                    }
                    encoded[i] ^= key[j];
                }
                String alreadyRegisteredMsg = new String(encoded, StandardCharsets.UTF_8);

                throw new IllegalStateException(alreadyRegisteredMsg);
            }
        }
    }
}
