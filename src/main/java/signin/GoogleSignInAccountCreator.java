/*
 * Rebuilds a GoogleSignInAccount from a Parcel by reading tagged fields until the parcel position
 * reaches the end offset returned by b_2.o. Each pass reads a header and switches on b_2.g(header)
 * to pick the field id from 1 to 12, then reads a string, int, long, Uri or Scope list for that
 * id. Fields that never appear stay null or zero. All twelve values then go to the account
 * constructor, and newArray supplies typed arrays of the matching element type.
 */
package signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import q2.b_2;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = b_2.o(parcel);
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        Uri uri = null;
        String field7 = null;
        String field9 = null;
        ArrayList scopes = null;
        String field11 = null;
        String field12 = null;
        int field1 = 0;
        long field8 = 0;

        // Fields may arrive in any order, and a repeated id overwrites the earlier value because
        // each case only assigns.
        while (parcel.dataPosition() < end) {
            int header = b_2.i(parcel);
            switch (b_2.g(header)) {
                case 1:
                    field1 = b_2.k(parcel, header);
                    break;
                case 2:
                    field2 = b_2.c(parcel, header);
                    break;
                case 3:
                    field3 = b_2.c(parcel, header);
                    break;
                case 4:
                    field4 = b_2.c(parcel, header);
                    break;
                case 5:
                    field5 = b_2.c(parcel, header);
                    break;
                case 6:
                    // Field 6 is a nested Parcelable read with the platform Uri.CREATOR.
                    uri = b_2.b(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    field7 = b_2.c(parcel, header);
                    break;
                case 8:
                    field8 = b_2.l(parcel, header);
                    break;
                case 9:
                    field9 = b_2.c(parcel, header);
                    break;
                case 10:
                    // Field 10 is a list whose elements are built with Scope.CREATOR.
                    scopes = b_2.e(parcel, header, Scope.CREATOR);
                    break;
                case 11:
                    field11 = b_2.c(parcel, header);
                    break;
                case 12:
                    field12 = b_2.c(parcel, header);
                    break;
                default:
                    // Unknown fields are skipped
                    b_2.n(parcel, header);
                    break;
            }
        }
        // Runs after the loop with the same end offset used as the loop bound.
        b_2.f(parcel, end);
        // The argument order follows field ids 1 to 12, with uri in slot 6 and scopes in slot 10,
        // so adding an id means adding both a case and a constructor argument.
        GoogleSignInAccount googleSignInAccount = new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
        return googleSignInAccount;
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of i null slots, as Parcelable.Creator expects.
        return new GoogleSignInAccount[i];
    }
}
