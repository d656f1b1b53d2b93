/*
 * Shows the signed-in user's code as text and as a 350 by 350 pixel QR image. The code is read
 * from the "code" field of the user object returned by Constant.getUserObject. ZXing's
 * MultiFormatWriter encodes it into a bit matrix, and BarcodeEncoder turns the matrix into a
 * bitmap.
 */
package com.prisabex.fga;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.prisabex.fga.model.Constant;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeFragment extends Fragment {
    ImageView qrCode;
    TextView code;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
       View v = inflater.inflate(R.layout.fragment_code, container, false);
        qrCode = v.findViewById(R.id.codeQR);
        code = v.findViewById(R.id.code);
        JSONObject userObject = Constant.getUserObject(getContext());
        // This is the fallback value. If "code" is absent, the catch shows "0" and asks the user
        // to log in again, and "0" is still encoded below, so a QR image is drawn even then.
        String codeUser = "0";
        try {
            codeUser = userObject.getString("code");
            code.setText(codeUser);
        } catch (JSONException e) {

            code.setText("0");
            Toast.makeText(getContext(), "Veuillez vous reconnecter pour obtenir votre code", Toast.LENGTH_LONG).show();
        }
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            BitMatrix bitMatrix = multiFormatWriter.encode(codeUser, BarcodeFormat.QR_CODE, 350, 350);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            qrCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
       return v;
    }
}
