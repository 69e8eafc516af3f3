#!/usr/bin/env bash
# Makes the stub server's self-signed certificate for recipes.example and www.recipes.example
# ($1/stub/server.p12) and a trust store holding it ($1/stub/trust.p12) for the app's JVM.
set -euo pipefail
dir=$1/stub
[ -f "$dir/trust.p12" ] && exit 0
mkdir -p "$dir"
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=recipes.example \
  -ext SAN=dns:recipes.example,dns:www.recipes.example -keystore "$dir/server.p12" -storepass stubpass
keytool -exportcert -alias stub -keystore "$dir/server.p12" -storepass stubpass -file "$dir/server.cer"
keytool -importcert -noprompt -alias stub -file "$dir/server.cer" -keystore "$dir/trust.p12" -storepass stubpass
