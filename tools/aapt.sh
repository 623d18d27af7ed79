#!/bin/sh
# Makes R.java (app package and every library package whose code reads its own R) and the
# resource apk that Robolectric loads. The app's res comes first, so it wins over the libraries'.
set -e
B="$1"; T="$2"; FRAMEWORK="$3"
S="-S $B/src/main/res"
for d in "$T"/aars/*/res; do
  [ -n "$(ls -A "$d" 2>/dev/null)" ] && S="$S -S $d"
done
mkdir -p "$T/generated-sources/r"
exec aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" $S \
  --extra-packages android.support.v4:android.support.compat:android.support.coordinatorlayout:android.support.design:android.support.mediacompat:android.support.transition:android.support.v7.appcompat:android.support.v7.cardview:android.support.v7.recyclerview:com.alipay.sdk:com.bumptech.glide:com.github.moduth.blockcanary:com.yalantis.ucrop:com.yanzhenjie.permission \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/res.apk"
