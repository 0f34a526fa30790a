#!/bin/bash
# Run by Maven (generate-sources) after the AARs are copied into target/aar/{main,test}:
# unpacks each AAR, puts its classes on the main or test class path, and has aapt compile the
# app's resources with the libraries' into target/resources.ap_ and their R classes.
set -e
cd "$(dirname "$0")/target"
res=() packages=()
for scope in main test; do
    [ $scope = main ] && classes=classes || classes=test-classes
    mkdir -p $classes
    for aar in aar/$scope/*/*.aar; do
        dir=${aar%.aar}
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d $classes
        done
        if [ $scope = main ] && [ -d "$dir/res" ]; then
            res+=(-S "$dir/res")
            packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1))
        fi
    done
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F resources.ap_

# Where Robolectric finds the compiled resources without Gradle.
mkdir -p test-classes/com/android/tools
cat > test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/resources.ap_
android_merged_manifest=$(dirname "$PWD")/src/main/AndroidManifest.xml
android_custom_package=com.saappdev.voicekeyboard
EOF
